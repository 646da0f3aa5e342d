/*
 * Abstract value type holding a title and a pair of first/last indices. It is built through
 * ProfileLastActiveViewModel's builder, which starts with an empty title and -1 for both indices.
 */
package belvario.carpool.ride.share.ui.profile.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileSummary {
  /**
   * Built from the builder defaults only: an empty title with first and last index both -1.
   */
  public static final ProfileSummary EMPTY = ProfileSummary.builder().build();

  public static ProfileSummaryBuilder builder() {
    // Both indices default to -1, so a summary whose range was never set has first and last index
    // -1.
    return new ProfileLastActiveViewModel.ProfileLastActiveViewModelBuilder()
      .setTitle("")
      .setLastIndex(-1)
      .setFirstIndex(-1);
  }

  public abstract String getTitle();

  public abstract int getFirstIndex();

  public abstract int getLastIndex();

  /**
   * Abstract; the concrete class supplies the builder that this returns.
   */
  public abstract ProfileSummaryBuilder toBuilder();

  public static abstract class ProfileSummaryBuilder {
    public abstract ProfileSummary build();

    public abstract ProfileSummaryBuilder setTitle(String title);

    public abstract ProfileSummaryBuilder setLastIndex(int lastIndex);

    public abstract ProfileSummaryBuilder setFirstIndex(int firstIndex);
  }
}
