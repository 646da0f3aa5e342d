/*
 * Immutable holder for one boolean flag, with value equality and a builder that refuses to build
 * until the flag has been set.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

final class AutoValue_TripInfoTags extends TripInfoTags {

private final boolean showTags;

private AutoValue_TripInfoTags(boolean showTags) {
  this.showTags = showTags;
}

@Override
protected boolean showTags() {
  return showTags;
}

@Override
public boolean equals(Object o) {
  if (o == this) {
    return true;
  }
  // Accepts any TripInfoTags, not just this class, and compares only through showTags(), so
  // objects of another subclass with the same flag count as equal.
  if (o instanceof TripInfoTags) {
    TripInfoTags that = (TripInfoTags) o;
    return (this.showTags == that.showTags());
  }
  return false;
}

@Override
public int hashCode() {
  int h = 1;
  h *= 1000003;
  // 1231 and 1237 are the values Boolean.hashCode uses for true and false, mixed in after
  // multiplying the seed 1 by 1000003.
  h ^= showTags ? 1231 : 1237;
  return h;
}

@Override
public String toString() {
  return "TripTagsMapper{"
       + "ignoreAutoConfirm=" + showTags
      + "}";
}

static final class AutoValue_TripInfoTagsBuilder extends TripInfoTags.TripInfoTagsBuilder {
  /**
   * Boxed so that null marks a flag that was never set; build then throws IllegalStateException
   * naming ignoreAutoConfirm.
   */
  private Boolean showTags;
  
  @Override
  public TripInfoTags.TripInfoTagsBuilder setShowTags(boolean showTags) {
    this.showTags = showTags;
    return this;
  }
  
  @Override
  public TripInfoTags build() {
    String missing = "";
    if (showTags == null) {
      missing += " ignoreAutoConfirm";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_TripInfoTags(
        this.showTags);
  }
}

}
