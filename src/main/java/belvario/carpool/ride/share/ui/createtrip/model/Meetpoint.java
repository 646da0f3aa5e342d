/*
 * Immutable AutoValue value for a trip point with an id, name, smoking flag, optional type and map
 * provider. It is made through create or the builder and written to parcels by
 * ParcelableMeetpoint. Equality is narrowed by hand to id and name, so two points that differ only
 * in flag, type or provider are equal.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.meetpoint.model.MeetPointViewModel;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Meetpoint implements Parcelable {

    /**
     * isSmokingAllowed goes to setFlag, and the meetpoint type is left unset here.
     */
    public static Meetpoint create(long id, String name, boolean isSmokingAllowed, Location.MapProvider provider) {
        return builder()
                .setId(id)
                .setName(name)
                .setFlag(isSmokingAllowed)
                .setProvider(provider)
                .build();
    }

    public abstract long getId();

    public abstract String name();

    public String getMeetpointTypeName() {
        // A null type gives the empty string instead of failing.
        if (getMeetpointType() != null) {
            return getMeetpointType().name();
        }
        return "";
    }

    public abstract MeetPointViewModel getMeetpointType();

    public abstract Location.MapProvider getProvider();

    public abstract boolean isSmokingAllowed();

    // Equality and hash only consider the id and the name.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Meetpoint) {
            Meetpoint that = (Meetpoint) o;
            return (this.getId() == that.getId())
                    && this.name().equals(that.name());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The shift folds the upper 32 bits of the id into the lower ones. For id 5 this gives 5,
        // so h goes from 1000003 to 1000006 before the next multiply.
        h ^= (getId() >>> 32) ^ getId();
        h *= 1000003;
        h ^= name().hashCode();
        return h;
    }

    public static MeetpointBuilder builder() {
        // The defaults are id -1, an empty name and a false flag, and provider and type are left
        // to the caller.
        return new TripPointViewModelValue.Builder().setId(-1).setName("").setFlag(false);
    }

    @AutoValue.Builder
    public static abstract class MeetpointBuilder {

        public abstract MeetpointBuilder setId(long id);

        public abstract MeetpointBuilder setName(String name);

        public abstract MeetpointBuilder setFlag(boolean flag);

        public abstract MeetpointBuilder setMeetPoint(MeetPointViewModel meetpointType);

        public abstract MeetpointBuilder setProvider(Location.MapProvider provider);

        public abstract Meetpoint build();
    }
}
