/*
 * Turns trip settings into display tags. The builder presets showTags to false.
 */
package belvario.carpool.ride.share.ui.tripinfo.mapper;

import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTag;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class TripInfoTags {
  protected abstract boolean showTags();

  /**
   * Tags are added in a fixed order of instant book, smoking and pets; an empty list comes back
   * when none of those settings is on.
   */
  public List<TripTag> tagsFor(TripSettings settings) {
    List<TripTag> list = new ArrayList<>();
    if (settings.isInstantBook()) {
      list.add(TripTag.TWO_ON_SEAT);
    }
    if (settings.isSmokingAllowed()) {
      list.add(TripTag.SMOKING);
    }
    if (settings.isPetsAllowed()) {
      list.add(TripTag.ANIMALS);
    }
    return list;
  }

  /**
   * Presetting showTags lets callers such as TripInfoBinder build without setting it; an AutoValue
   * builder throws on build when a property is left unset.
   */
  public static TripInfoTagsBuilder builder() {
    return new AutoValue_TripInfoTags.AutoValue_TripInfoTagsBuilder().setShowTags(false);
  }

  @AutoValue.Builder
  public abstract static class TripInfoTagsBuilder {

    public abstract TripInfoTagsBuilder setShowTags(boolean showTags);

    public abstract TripInfoTags build();
  }
}
