/*
 * Mutable holder for one trip's display data, tied to the TripRoute passed in at construction:
 * times, addresses, driver and vehicle, seat counts, verification flags, review state and a note.
 * Every field except the owner is filled through setters after creation. Until then numbers read
 * as zero, booleans as false and strings as null.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

public class TripDetails {

    private long startTime;
    private long endTime;
    private boolean cancelled;//default is not cancelled
    private boolean upcoming;
    private String originAddress;
    private String destinationAddress;
    private String driverName;
    private String vehicleName;
    private int seatsBooked;
    private int seatsAvailable;
    private boolean instantBooking;
    private boolean licenceVerified;
    private boolean passportVerified;
    private boolean socialVerified;
    private boolean reviewed;
    private String note;
    /**
     * Set once by the constructor and never replaced, so getOwner returns the route this object
     * was created with.
     */
    private final TripRoute owner;

    /**
     * Only the owner is required; all other fields keep Java defaults until their setters run.
     */
    public TripDetails(TripRoute owner) {
        this.owner = owner;
    }

    /**
     * A stored flag set through setUpcoming, not worked out from startTime.
     */
    public boolean isUpcoming() {
        return upcoming;
    }

    public TripRoute getOwner() {
        return owner;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getSeatsBooked() {
        return seatsBooked;
    }

    public int getSeatsAvailable() {
        return seatsAvailable;
    }

    public boolean isInstantBooking() {
        return instantBooking;
    }

    public boolean isLicenceVerified() {
        return licenceVerified;
    }

    public boolean isSocialVerified() {
        return socialVerified;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public String getNote() {
        return note;
    }

    public boolean isPassportVerified() {
        return passportVerified;
    }

    /**
     * Setters store values as given with no range or order check, so callers decide what startTime
     * and endTime must satisfy.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Booked and available counts are separate fields; neither setter adjusts the other.
     */
    public void setSeatsBooked(int seatsBooked) {
        this.seatsBooked = seatsBooked;
    }

    public void setSeatsAvailable(int seatsAvailable) {
        this.seatsAvailable = seatsAvailable;
    }

    public void setInstantBooking(boolean instantBooking) {
        this.instantBooking = instantBooking;
    }

    public void setLicenceVerified(boolean licenceVerified) {
        this.licenceVerified = licenceVerified;
    }

    public void setPassportVerified(boolean passportVerified) {
        this.passportVerified = passportVerified;
    }

    public void setSocialVerified(boolean socialVerified) {
        this.socialVerified = socialVerified;
    }

    /**
     * Like upcoming, a plain stored flag that changes only through setCancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }
}
