/*
 * Public value type for one question on screen, holding a tag, title, type, image URL, option list
 * and error flag. Instances are built through the nested builder or copied with changes through
 * toBuilder.
 */
package belvario.carpool.ride.share.ui.questions.model;

import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Question;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class QuestionViewModel implements Parcelable {

  /**
   * Pre-fills the title as an empty string, the type as NONE, an empty mutable option list and
   * showError as false, so only the tag must be set before build. Calling builder().build() with
   * nothing else throws IllegalStateException naming tag.
   */
  public static QuestionViewModelBuilder builder() {
    return new QuestionViewModelBase.QuestionViewModelAutoBuilder()
        .setTitle("")
        .setType(Question.Type.NONE)
        .setOptions(new ArrayList<>())
        .setShowError(false);
  }

  public abstract String getTitle();

  public abstract String getTag();

  public abstract Question.Type getType();

  public abstract List<QuestionOption> getOptions();

  public abstract boolean isShowError();

  /**
   * Returns a builder holding this model's current values, used to make a changed copy.
   */
  public abstract QuestionViewModelBuilder toBuilder();

  public abstract String getImageUrl();

  public abstract static class QuestionViewModelBuilder {

    public abstract QuestionViewModel build();

    public abstract QuestionViewModelBuilder setType(Question.Type type);

    public abstract QuestionViewModelBuilder setOptions(List<QuestionOption> options);

    public abstract QuestionViewModelBuilder setShowError(boolean showError);

    public abstract QuestionViewModelBuilder setTag(String tag);

    public abstract QuestionViewModelBuilder setTitle(String title);

    public abstract QuestionViewModelBuilder setImageUrl(String imageUrl);

  }

}
