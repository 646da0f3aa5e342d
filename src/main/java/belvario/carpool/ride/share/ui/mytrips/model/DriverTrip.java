/*
 * A trip seen from the driver's side. It passes the DRIVER role to TripSummary and adds the
 * passenger list, the trip details, and two mutable flags for list selection and fare display.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import belvario.carpool.ride.share.domain.Profile;

import java.util.List;

public class DriverTrip extends TripSummary {
    /**
     * selected and hasFare start false and change only through their setters; hasTotalPrice reads
     * hasFare.
     */
    private boolean selected;
    private boolean hasFare;
    private final List<PassengerItem> passengers;
    private final TripDetails details;

    public DriverTrip(long tripId, long requestId, long createdTime, long updatedTime, boolean upcoming, List<PassengerItem> passengers, TripDetails details) {
        super(tripId, requestId, createdTime, updatedTime, Profile.Role.DRIVER, upcoming);
        // Stores the list passed in without copying, so later changes to it show through
        // getPassengers.
        this.passengers = passengers;
        this.details = details;
    }

    public List<PassengerItem> getPassengers() {
        return passengers;
    }

    public TripDetails getDetails() {
        return details;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Whether the trip has a price to show in total: a positive amount with a currency.
     */
    public boolean hasTotalPrice() {
        return hasFare;
    }

    public void setHasFare(boolean hasFare) {
        this.hasFare = hasFare;
    }
}
