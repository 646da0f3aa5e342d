/*
 * Mutable holder for ride preferences: smoking, music and luggage flags, a seat count, instant
 * booking and a baggage type kept as an enum ordinal.
 */
package belvario.carpool.ride.share.ui.createtrip.model;

import belvario.carpool.ride.share.domain.TripSettings;

public class RideOptions {
    private boolean smokingAllowed;
    private boolean musicAllowed;
    private boolean luggageAllowed;
    private int seats;
    private boolean instantBooking;
    /**
     * Starts at TripSettings.BaggageType.MEDIUM.ordinal(), so turning it back into an enum means
     * indexing BaggageType.values() by this number.
     */
    private int baggageType = TripSettings.BaggageType.MEDIUM.ordinal();

    public boolean isLuggageAllowed() {
        return luggageAllowed;
    }

    public boolean isMusicAllowed() {
        return musicAllowed;
    }

    public int getSeats() {
        return seats;
    }

    public void setSmokingAllowed(boolean smokingAllowed) {
        this.smokingAllowed = smokingAllowed;
    }

    public void setMusicAllowed(boolean musicAllowed) {
        this.musicAllowed = musicAllowed;
    }

    public void setLuggageAllowed(boolean luggageAllowed) {
        this.luggageAllowed = luggageAllowed;
    }

    public void setInstantBooking(boolean instantBooking) {
        this.instantBooking = instantBooking;
    }

    public void setBaggageType(int baggageType) {
        // Takes any int with no range check, so a value outside BaggageType's ordinals is stored
        // as given.
        this.baggageType = baggageType;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public int getBaggageType() {
        return baggageType;
    }

    public boolean isSmokingAllowed() {
        return smokingAllowed;
    }
}
