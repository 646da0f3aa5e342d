/*
 * Public value type for one answer option in the question UI, holding a tag, display text and
 * selection state; create returns the parcelable implementation.
 */
package belvario.carpool.ride.share.ui.questions.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class QuestionOption implements Parcelable {

  public static QuestionOption create(
      String tag, String text, boolean selected) {
    return new ParcelableQuestionOption(tag, text, selected);
  }

  public abstract String getText();

  public abstract String getTag();

  public abstract boolean isSelected();

}
