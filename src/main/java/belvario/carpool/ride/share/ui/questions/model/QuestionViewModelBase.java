/*
 * Stores the fields of a QuestionViewModel with null checks and gives it value equality, hashing
 * and toString. It also contains the builder that creates instances. QuestionViewModel.builder
 * seeds that builder with defaults, the setters reject null for required fields, and build checks
 * that tag, type, options and showError were all set before returning a
 * ParcelableQuestionViewModel. toBuilder feeds an existing model back into the builder so it can
 * be copied with changes.
 */
package belvario.carpool.ride.share.ui.questions.model;

import belvario.carpool.ride.share.domain.Question;

import java.util.List;

abstract class QuestionViewModelBase extends QuestionViewModel {
  private final String tag;
  private final String title;
  private final Question.Type type;
  private final String imageUrl;
  private final List<QuestionOption> options;
  private final boolean showError;

  /**
   * Tag, type and options must be non-null, or NullPointerException is thrown; title and image URL
   * may be null. The options list is stored as given, not copied.
   */
  QuestionViewModelBase(
      String tag,
      String title,
      Question.Type type,
      String imageUrl,
      List<QuestionOption> options,
      boolean showError) {
    if (tag == null) {
      throw new NullPointerException("Null tag");
    }
    this.tag = tag;
    this.title = title;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.imageUrl = imageUrl;
    if (options == null) {
      throw new NullPointerException("Null options");
    }
    this.options = options;
    this.showError = showError;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public Question.Type getType() {
    return type;
  }

  @Override
  public List<QuestionOption> getOptions() {
    return options;
  }

  @Override
  public boolean isShowError() {
    return showError;
  }

  @Override
  public QuestionViewModel.QuestionViewModelBuilder toBuilder() {
    return new QuestionViewModelAutoBuilder(this);
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Compares through the other object's getters, so any QuestionViewModel with matching fields is
   * equal. Options are compared with List.equals, element by element through
   * QuestionOption.equals, and null title or image URL match only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QuestionViewModel) {
      QuestionViewModel that = (QuestionViewModel) o;
      return (this.tag.equals(that.getTag()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && (this.type.equals(that.getType()))
           && ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
           && (this.options.equals(that.getOptions()))
           && (this.showError == that.isShowError());
    }
    return false;
  }

  /**
   * Uses the same scheme as QuestionOptionBase: multiply by 1000003 and XOR each field's hash.
   * Null title or image URL count as 0 and showError uses 1231 or 1237, so equal models hash
   * equally.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.tag.hashCode();
    h *= 1000003;
    h ^= (this.title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (imageUrl != null) ? imageUrl.hashCode() : 0;
    h *= 1000003;
    h ^= this.options.hashCode();
    h *= 1000003;
    h ^= this.showError ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "QuestionViewModel{"
        + "tag=" + tag + ", "
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "imageUrl=" + imageUrl + ", "
        + "options=" + options + ", "
        + "showError=" + showError
        + "}";
  }

  /**
   * Mutable builder whose fields start as null. showError is a boxed Boolean so that build can
   * tell an unset flag apart from false.
   */
  static final class QuestionViewModelAutoBuilder extends QuestionViewModelBuilder {
    private String tag;
    private String title;
    private Question.Type type;
    private String imageUrl;
    private List<QuestionOption> options;
    private Boolean showError;

    QuestionViewModelAutoBuilder() {
    }

    /**
     * Copies each field from the source model. When called from toBuilder, the options list is
     * shared by reference, so the copy and the source hold the same list.
     */
    private QuestionViewModelAutoBuilder(QuestionViewModel source) {
      this.tag = source.getTag();
      this.title = source.getTitle();
      this.type = source.getType();
      this.imageUrl = source.getImageUrl();
      this.options = source.getOptions();
      this.showError = source.isShowError();
    }

    /**
     * Collects the name of every unset required property before failing, so one exception lists
     * them all. For example, a bare builder with nothing set reports " tag type options
     * showError". Title and image URL are optional and never reported.
     */
    @Override
    public QuestionViewModel build() {
      String missing = "";
      if (this.tag == null) {
        missing += " tag";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.options == null) {
        missing += " options";
      }
      if (this.showError == null) {
        missing += " showError";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ParcelableQuestionViewModel(
          this.tag,
          this.title,
          this.type,
          this.imageUrl,
          this.options,
          this.showError);
    }

    /**
     * The required setters reject null immediately, so build's missing check only catches
     * properties that were never set.
     */
    @Override
    public QuestionViewModel.QuestionViewModelBuilder setType(Question.Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public QuestionViewModel.QuestionViewModelBuilder setOptions(List<QuestionOption> options) {
      if (options == null) {
        throw new NullPointerException("Null options");
      }
      this.options = options;
      return this;
    }

    @Override
    public QuestionViewModel.QuestionViewModelBuilder setShowError(boolean showError) {
      this.showError = showError;
      return this;
    }

    @Override
    public QuestionViewModel.QuestionViewModelBuilder setTag(String tag) {
      if (tag == null) {
        throw new NullPointerException("Null tag");
      }
      this.tag = tag;
      return this;
    }

    /**
     * Title and image URL accept null, and a null title replaces the empty default from
     * QuestionViewModel.builder.
     */
    @Override
    public QuestionViewModel.QuestionViewModelBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public QuestionViewModel.QuestionViewModelBuilder setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
  }

}
