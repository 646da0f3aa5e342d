/*
 * Concrete value class behind TripMarkers: it holds the four fields, compares and hashes them by
 * value, and supplies the builder that TripMarkers.builder() returns. The builder keeps each value
 * in its own field and rejects null in the object setters. build() checks that all four fields
 * were set before it calls the private constructor.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

final class TripMarkersViewModel extends TripMarkers {
    /**
     * Kept by reference exactly as passed to the builder, so later changes to the caller's list
     * show through getMarkers() and also change what equals and hashCode return.
     */
    private final List<TripMarker> markers;
    private final LatLngBounds viewport;
    private final int fromIndex;
    private final int toIndex;

    private TripMarkersViewModel(List<TripMarker> markers, LatLngBounds viewport, int fromIndex, int toIndex) {
        this.markers = markers;
        this.viewport = viewport;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public List<TripMarker> getMarkers() {
        return markers;
    }

    @Override
    public LatLngBounds getViewport() {
        return viewport;
    }

    @Override
    public int getFromIndex() {
        return fromIndex;
    }

    @Override
    public int getToIndex() {
        return toIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TripMarkers, not only this class, and compares the four values field by
        // field.
        if (o instanceof TripMarkers) {
            TripMarkers that = (TripMarkers) o;
            return this.markers.equals(that.getMarkers())
                    && this.viewport.equals(that.getViewport())
                    && this.fromIndex == that.getFromIndex()
                    && this.toIndex == that.getToIndex();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn, and int overflow wraps silently.
        // The same fields feed both equals and this method, so equal objects get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= markers.hashCode();
        h$ *= 1000003;
        h$ ^= viewport.hashCode();
        h$ *= 1000003;
        h$ ^= fromIndex;
        h$ *= 1000003;
        h$ ^= toIndex;
        return h$;
    }

    @Override
    public String toString() {
        return "TripMarkersViewModel{"
                + "markers=" + markers + ", "
                + "viewport=" + viewport + ", "
                + "fromIndex=" + fromIndex + ", "
                + "toIndex=" + toIndex
                + "}";
    }

    static final class Builder extends TripMarkers.Builder {
        private List<TripMarker> markers;
        private LatLngBounds viewport;
        /**
         * Boxed so that build() can tell a never-set index (null) from a real value such as 0 or
         * -1.
         */
        private Integer fromIndex;
        private Integer toIndex;
        @Override
        public TripMarkers.Builder setViewport(LatLngBounds viewport) {
            // Null is rejected here at set time, so build() reports viewport as missing only when
            // this setter was never called.
            if (viewport == null) {
                throw new NullPointerException("Null viewport");
            }
            this.viewport = viewport;
            return this;
        }

        @Override
        public TripMarkers build() {
            // Names of unset fields are appended here so that one exception lists them all, e.g.
            // "Missing required properties: viewport toIndex".
            String missing = "";
            if (markers == null) {
                missing += " markers";
            }
            if (viewport == null) {
                missing += " viewport";
            }
            if (fromIndex == null) {
                missing += " fromIndex";
            }
            if (toIndex == null) {
                missing += " toIndex";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TripMarkersViewModel(
                    markers,
                    viewport,
                    fromIndex,
                    toIndex);
        }

        @Override
        public TripMarkers.Builder setMarkers(List<TripMarker> markers) {
            if (markers == null) {
                throw new NullPointerException("Null markers");
            }
            this.markers = markers;
            return this;
        }
        @Override
        public TripMarkers.Builder setFromIndex(int fromIndex) {
            this.fromIndex = fromIndex;
            return this;
        }

        @Override
        public TripMarkers.Builder setToIndex(int toIndex) {
            this.toIndex = toIndex;
            return this;
        }

    }


}
