/*
 * Immutable map marker holding one LatLng position and a name, made through builder().
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripMarker {

    public abstract LatLng getLocation();

    public abstract String name();

    public static Builder builder() {
        // Both coordinates default to Double.MIN_VALUE and the name defaults to empty, so build()
        // succeeds when a caller sets only one of them.
        return new MapMarkerViewModel.MapMarkerViewModelBuilder()
                .setLocation(new LatLng(Double.MIN_VALUE, Double.MIN_VALUE))
                .setName("");
    }

    public static abstract class Builder {

        public abstract Builder setLocation(LatLng location);

        public abstract Builder setName(String name);

        public abstract TripMarker build();
    }
}
