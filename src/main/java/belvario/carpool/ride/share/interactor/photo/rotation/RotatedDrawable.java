/*
 * Value class behind ImageProcessor.Result. It holds a non-null drawable and a rotation angle.
 * Equality, hash code and string form are all derived from those two fields.
 */
package belvario.carpool.ride.share.interactor.photo.rotation;

import android.graphics.drawable.Drawable;

/* package */ final class RotatedDrawable extends ImageProcessor.Result {
  private final Drawable drawable;
  private final int rotationAngle;

  /* package */ RotatedDrawable(
      Drawable drawable,
      int rotationAngle
  ) {

    if (drawable == null) {
      throw new NullPointerException("Null drawable");
    }
    this.drawable = drawable;
    this.rotationAngle = rotationAngle;
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public int getRotationAngle() {
    return rotationAngle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Result implementation can compare equal, as long as its drawable is equal and its angle
    // matches.
    if (o instanceof ImageProcessor.Result) {
      ImageProcessor.Result that = (ImageProcessor.Result) o;
      return (this.drawable.equals(that.getDrawable()))
          && (this.rotationAngle == that.getRotationAngle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both fields with the multiplier 1000003, using the same fields that equals compares,
    // so equal results hash alike.
    int h = 1;
    h *= 1000003;
    h ^= drawable.hashCode();
    h *= 1000003;
    h ^= rotationAngle;
    return h;
  }

  @Override
  public String toString() {
    return "Result{"
        + "drawable=" + drawable + ", "
        + "rotationAngle=" + rotationAngle
        + "}";
  }
}
