/*
 * Immutable SearchFilter value holding two GeoPoint lists and a BoundingBox, built only through
 * its nested Builder. The Builder's setters reject null, and its build() refuses to run until all
 * three values are set. getPickupPoints returns fullRoute, getDropoffPoints returns targetRoute
 * and getArea returns viewPort. equals, hashCode and toString all use those three values.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

final class TripRoute extends SearchFilter {
    private final List<GeoPoint> fullRoute;
    private final List<GeoPoint> targetRoute;
    private final BoundingBox viewPort;

    /**
     * Private, so the Builder's checks are the only guard that keeps these fields non-null. The
     * lists are stored as given, without a copy.
     */
    private TripRoute(List<GeoPoint> fullRoute, List<GeoPoint> targetRoute, BoundingBox area) {
        this.fullRoute = fullRoute;
        this.targetRoute = targetRoute;
        this.viewPort = area;
    }

    @Override
    public BoundingBox getArea() {
        return viewPort;
    }

    @Override
    public List<GeoPoint> getDropoffPoints() {
        return targetRoute;
    }

    @Override
    public List<GeoPoint> getPickupPoints() {
        return fullRoute;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the SearchFilter getters, so any SearchFilter with equal lists and an
        // equal area counts as equal. List equality is element by element, in order.
        if (o instanceof SearchFilter) {
            SearchFilter that = (SearchFilter) o;
            return this.fullRoute.equals(that.getPickupPoints())
                    && this.targetRoute.equals(that.getDropoffPoints())
                    && this.viewPort.equals(that.getArea());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as equals: multiply by 1000003, then XOR each of the three field
        // hashes, with int overflow wrapping.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= fullRoute.hashCode();
        h$ *= 1000003;
        h$ ^= targetRoute.hashCode();
        h$ *= 1000003;
        h$ ^= viewPort.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "TripRoute{"
                + "fullRoute=" + fullRoute
                + ", targetRoute=" + targetRoute
                + ", viewPort=" + viewPort
                + "}";
    }

    static final class Builder extends SearchFilter.Builder {
        private List<GeoPoint> fullRoute;
        private List<GeoPoint> targetRoute;
        private BoundingBox viewPort;

        @Override
        public SearchFilter build() {
            // Collects the name of each unset property so that one exception reports them all. For
            // example, with only viewPort set, the message names fullRoute and then targetRoute.
            String missing = "";
            if (fullRoute == null) {
                missing += " fullRoute";
            }
            if (targetRoute == null) {
                missing += " targetRoute";
            }
            if (viewPort == null) {
                missing += " viewPort";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Builder keeps its references after build(), so a second build() gives another
            // TripRoute sharing the same list objects.
            return new TripRoute(
                    this.fullRoute,
                    this.targetRoute,
                    this.viewPort);
        }

        @Override
        public SearchFilter.Builder setPickupPoints(List<GeoPoint> fullRoute) {
            // Null is rejected when a value is set, so build() only sees null for a setter that
            // was never called.
            if (fullRoute == null) {
                throw new NullPointerException("Null fullRoute");
            }
            this.fullRoute = fullRoute;
            return this;
        }

        @Override
        public SearchFilter.Builder setDropoffPoints(List<GeoPoint> targetRoute) {
            if (targetRoute == null) {
                throw new NullPointerException("Null targetRoute");
            }
            this.targetRoute = targetRoute;
            return this;
        }

        @Override
        public SearchFilter.Builder setArea(BoundingBox viewPort) {
            if (viewPort == null) {
                throw new NullPointerException("Null viewPort");
            }
            this.viewPort = viewPort;
            return this;
        }
    }
}
