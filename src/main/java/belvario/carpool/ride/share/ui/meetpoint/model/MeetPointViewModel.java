/*
 * Public face of the meet point view model: accessors, a builder entry point and Parcelable
 * support, which Android can use to pass instances in a Parcel. Instances come only from builder()
 * or toBuilder(), both backed by the generated-style implementation in this package.
 */
package belvario.carpool.ride.share.ui.meetpoint.model;

import android.os.Parcelable;

import belvario.carpool.ride.share.domain.GeoPoint;

public abstract class MeetPointViewModel implements Parcelable {

    public abstract String placeId();

    public abstract GeoPoint coordinates();

    public abstract String name();

    public abstract boolean isSelected();

    /**
     * Nullable. No builder setter exists, so it is non-null only when carried over by toBuilder or
     * read from a Parcel.
     */
    public abstract String type();

    public abstract MeetPointViewModelBuilder toBuilder();

    /**
     * Presets selected to false, so callers only need to supply placeId, coordinates and name
     * before build.
     */
    public static MeetPointViewModelBuilder builder() {
        return new AutoValue_MeetPointViewModel.Builder()
                .setSelected(false);
    }

    public static abstract class MeetPointViewModelBuilder {
        public abstract MeetPointViewModelBuilder setPlaceId(String placeId);

        public abstract MeetPointViewModelBuilder setCoordinates(GeoPoint coordinates);

        public abstract MeetPointViewModelBuilder setName(String name);

        public abstract MeetPointViewModelBuilder setSelected(boolean selected);

        public abstract MeetPointViewModel build();
    }
}
