/*
 * Concrete QuestionOption that writes its tag, nullable text and selected flag to an Android
 * Parcel and rebuilds itself from one.
 */
package belvario.carpool.ride.share.ui.questions.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableQuestionOption extends QuestionOptionBase {

  ParcelableQuestionOption(
      String tag,
      String text,
      boolean selected) {
    super(tag, text, selected);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes fields in a fixed order: first the tag, then a marker (1 for null text, 0 for present
   * text), then the text only when present, and last the selected flag as 1 or 0. CREATOR must
   * read them back in exactly this order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getTag());
    if (getText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getText());
    }
    dest.writeInt(isSelected() ? 1 : 0);
  }

  public static final Parcelable.Creator<ParcelableQuestionOption> CREATOR
      = new Parcelable.Creator<ParcelableQuestionOption>() {
    @Override
    public ParcelableQuestionOption createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads follow the write order. A marker of 0
      // means the text comes next and is read.
      return new ParcelableQuestionOption(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1);
    }

    @Override
    public ParcelableQuestionOption[] newArray(int size) {
      return new ParcelableQuestionOption[size];
    }
  };

}
