/*
 * Holds an origin and a destination Location, both set through a builder.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SearchRoute {
    /**
     * Passes null to both setters before handing the builder back; callers then supply each end
     * with setOrigin and setDestination.
     */
    public static Builder newBuilder() {
        return new SearchRouteValue
                .Builder()
                .setOrigin(null)
                .setDestination(null);
    }

    public abstract Location getOrigin();

    public abstract Location getDestination();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract SearchRoute build();

        public abstract Builder setOrigin(Location origin);

        public abstract Builder setDestination(Location destination);
    }
}
