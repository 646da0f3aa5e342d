/*
 * Immutable pair of a non-null id and text backing Reason; equals, hashCode and toString all use
 * both fields.
 */
package belvario.carpool.ride.share.domain;

abstract class ReasonValue extends Reason {
  ReasonValue(String id, String text) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }
  
  private final String id;

  @Override
  public String getText() {
    return text;
  }

  private final String text;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Checks against the Reason getters id() and getText(), so equality spans other Reason
    // implementations holding the same pair.
    if (o instanceof Reason) {
      Reason that = (Reason) o;
      return (this.id.equals(that.id()))
           && (this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Starting from 1, the result is ((1000003 ^ id.hashCode()) * 1000003) ^ text.hashCode(), so
    // swapping id and text usually changes the hash.
    h ^= id.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "Reason{"
         + "id=" + id + ", "
         + "text=" + text
        + "}";
  }
}
