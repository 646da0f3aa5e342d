/*
 * Immutable record of one trip's id, pickup and dropoff times, date, role and shared flag, all
 * fixed at construction.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import belvario.carpool.ride.share.domain.Profile;

public class TripSummary {

    private final long tripId;
    private final long pickupTime;
    private final long dropoffTime;
    private final long date;
    private final Profile.Role role;
    private final boolean shared;

    /**
     * Package-private, so only code in this model package can create summaries; every field is
     * final and set here.
     */
    TripSummary(long tripId, long pickupTime, long dropoffTime, long date, Profile.Role role, boolean shared) {
        this.role = role;
        this.tripId = tripId;
        this.pickupTime = pickupTime;
        this.dropoffTime = dropoffTime;
        this.date = date;
        this.shared = shared;
    }

    public long getPickupTime() {
        return pickupTime;
    }

    public long getDropoffTime() {
        return dropoffTime;
    }

    public boolean isShared() {
        return shared;
    }

    public long getDate() {
        return date;
    }

    public long getTripId() {
        return tripId;
    }
}
