/*
 * Holds the immutable fields of a QuestionOption and gives it value equality, hashing and a
 * readable string. The tag is required and the text may be null.
 */
package belvario.carpool.ride.share.ui.questions.model;

abstract class QuestionOptionBase extends QuestionOption {
  private final String tag;
  private final String text;
  private final boolean selected;

  QuestionOptionBase(
      String tag,
      String text,
      boolean selected) {
    if (tag == null) {
      throw new NullPointerException("Null tag");
    }
    this.tag = tag;
    this.text = text;
    this.selected = selected;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public boolean isSelected() {
    return selected;
  }

  /**
   * Compares through the other object's getters, so any QuestionOption with the same tag, text and
   * selection is equal. A null text matches only another null text.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QuestionOption) {
      QuestionOption that = (QuestionOption) o;
      return (this.tag.equals(that.getTag()))
           && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
           && (this.selected == that.isSelected());
    }
    return false;
  }

  /**
   * Mixes in each field by multiplying by 1000003 and XOR-ing that field's hash. A null text
   * counts as 0 and the flag uses Boolean's 1231 or 1237, which keeps hashing consistent with
   * equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.tag.hashCode();
    h *= 1000003;
    h ^= (this.text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= this.selected ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "QuestionOptionViewModel{"
        + "tag=" + tag + ", "
        + "text=" + text + ", "
        + "selected=" + selected
        + "}";
  }
}
