/*
 * Immutable value class behind Meetpoint that holds an id, a name, a flag, an optional meet point
 * and a map provider. The constructor and the Builder require name and map provider to be
 * non-null, while meetPoint may be null. build() additionally needs the id and the flag to have
 * been set before it creates a ParcelableMeetpoint.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.meetpoint.model.MeetPointViewModel;

abstract class TripPointViewModelValue extends Meetpoint {
    private final long id;
    private final String name;
    /**
     * The flag is set through setFlag and exposed through isSmokingAllowed.
     */
    private final boolean important;
    /**
     * Optional: it may be null, and getMeetpointType returns it unchanged.
     */
    private final MeetPointViewModel meetPoint;
    private final Location.MapProvider mapProvider;

    /**
     * Name is checked before mapProvider, so when both are null the exception reports the name.
     */
    TripPointViewModelValue(long id, String name, boolean important, MeetPointViewModel meetPoint, Location.MapProvider mapProvider) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        } else {
            this.name = name;
            this.important = important;
            this.meetPoint = meetPoint;
            if (mapProvider == null) {
                throw new NullPointerException("Null mapProvider");
            } else {
                this.mapProvider = mapProvider;
            }
        }
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public Location.MapProvider getProvider() {
        return this.mapProvider;
    }

    @Override
    public MeetPointViewModel getMeetpointType() {
        return this.meetPoint;
    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public boolean isSmokingAllowed() {
        return this.important;
    }

    @Override
    public String toString() {
        return "TripPointViewModel{id=" + this.id + ", name=" + this.name + ", isImportant=" + this.important + ", meetPoint=" + this.meetPoint + ", mapProvider=" + this.mapProvider + "}";
    }

    /**
     * Boxed fields use null to mean "not set"; meetPoint is never required.
     */
    static final class Builder extends MeetpointBuilder {
        private Location.MapProvider mapProvider;
        private Boolean important;
        private Long id;
        private MeetPointViewModel meetPoint;
        private String name;

        Builder() {
        }

        /**
         * Accepts null, which leaves the point without a meet point.
         */
        @Override
        public MeetpointBuilder setMeetPoint(MeetPointViewModel meetPoint) {
            this.meetPoint = meetPoint;
            return this;
        }

        @Override
        public MeetpointBuilder setProvider(Location.MapProvider mapProvider) {
            if (mapProvider == null) {
                throw new NullPointerException("Null mapProvider");
            } else {
                this.mapProvider = mapProvider;
                return this;
            }
        }

        @Override
        public MeetpointBuilder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            } else {
                this.name = name;
                return this;
            }
        }

        @Override
        public MeetpointBuilder setId(long id) {
            this.id = id;
            return this;
        }

        @Override
        public MeetpointBuilder setFlag(boolean important) {
            this.important = important;
            return this;
        }

        /**
         * id, name, the flag (reported as isImportant) and mapProvider are required. For example,
         * a builder given only a name fails with "Missing required properties: id isImportant
         * mapProvider".
         */
        @Override
        public Meetpoint build() {
            String missing = "";
            if (this.id == null) {
                missing = missing + " id";
            }

            if (this.name == null) {
                missing = missing + " name";
            }

            if (this.important == null) {
                missing = missing + " isImportant";
            }

            if (this.mapProvider == null) {
                missing = missing + " mapProvider";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ParcelableMeetpoint(this.id, this.name, this.important, this.meetPoint, this.mapProvider);
            }
        }
    }
}
