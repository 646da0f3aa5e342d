/*
 * Immutable set of map markers with the viewport bounds to show and two int indexes, all made
 * through builder().
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class TripMarkers {

    public abstract List<TripMarker> getMarkers();
    public abstract LatLngBounds getViewport();
    public abstract int getFromIndex();
    public abstract int getToIndex();

    public static Builder builder() {
        // Every field gets a default: an empty mutable list, bounds whose two corners are both
        // (Double.MIN_VALUE, Double.MIN_VALUE), and -1 for both indexes. A bare builder().build()
        // therefore never reports a field as missing.
        return new TripMarkersViewModel.Builder()
                .setMarkers(new ArrayList<>())
                .setViewport(new LatLngBounds(new LatLng(Double.MIN_VALUE, Double.MIN_VALUE), new LatLng(Double.MIN_VALUE, Double.MIN_VALUE)))
                .setFromIndex(-1)
                .setToIndex(-1);
    }

    public static abstract class Builder {

        public abstract Builder setViewport(LatLngBounds viewport);

        public abstract Builder setMarkers(List<TripMarker> markers);

        public abstract Builder setFromIndex(int fromIndex);
        public abstract Builder setToIndex(int toIndex);

        public abstract TripMarkers build();
    }

}
