/*
 * A trip seen from the passenger's side. It passes the PASSENGER role and the active flag to
 * TripSummary, and keeps the driver's info, trip details, request status, tags and trip record as
 * final values. Phone numbers, a count and a note are mutable and set after construction, so they
 * read as null, 0 and null until their setters run.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTag;

import java.util.List;

public class PassengerTrip extends TripSummary {
    private final DriverInfo driverInfo;
    private final TripDetails details;
    private final List<TripTag> tags;
    private final TripRecord record;

    private final TripRequest.Status status;

    private List<String> phoneNumbers;
    private int count;
    private String note;

    public PassengerTrip(long tripId,
                         long requestId,
                         long createdTime,
                         long updatedTime,
                         boolean active,
                         DriverInfo driverInfo,
                         TripDetails details,
                         TripRequest.Status status,
                         List<TripTag> tags,
                         TripRecord record) {
        // active fills the same TripSummary argument that DriverTrip fills with its upcoming flag.
        super(tripId, requestId, createdTime, updatedTime, Profile.Role.PASSENGER, active);
        this.driverInfo = driverInfo;
        this.details = details;
        this.status = status;
        // The tags list is stored as passed, without a copy, so getTags returns the caller's list.
        this.tags = tags;
        this.record = record;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public TripRequest.Status getStatus() {
        return status;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public List<TripTag> getTags() {
        return tags;
    }

    public int getCount() {
        return count;
    }

    public String getNote() {
        return note;
    }

    public TripDetails getDetails() {
        return details;
    }

    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
