/*
 * Mutable model of one passenger on a trip, of the kind DriverTrip keeps in its passenger list.
 * The user id, route, name and info are fixed by the constructor. Every other property is filled
 * in afterwards through setters and keeps Java's default (0, false or null) until then, so readers
 * must allow for unset values.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.TripRequest;

import java.util.List;

public class PassengerItem {
    private final long userId;
    private final TripRoute route;
    private final String name;
    private final String info;
    private ReviewInfo.ReviewStatus reviewStatus;
    private TripRequest.Status status;
    /**
     * Written by setSeats.
     */
    private int count;
    private String avatarUrl;
    /**
     * Stays 0 until setVersion is called.
     */
    private long tripId;
    private int age;
    private double rating;
    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list are seen
     * through getPhoneNumbers.
     */
    private List<String> phoneNumbers;
    private String price;
    private boolean hasOnlinePayment;
    private Profile.Gender gender;
    private boolean upcoming;
    /**
     * Written by setTripCount and returned by getVotes, so the setter and getter for this value
     * have different names.
     */
    private int votes;
    private boolean passportVerified;
    private boolean driverLicenceVerified;

    public PassengerItem(long userId, TripRoute route, String name, String info) {
        this.userId = userId;
        this.route = route;
        this.name = name;
        this.info = info;
    }

    public ReviewInfo.ReviewStatus getReviewStatus() {
        return reviewStatus;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * Null until setStatus is called.
     */
    public TripRequest.Status getStatus() {
        return status;
    }

    public boolean isDriverLicenceVerified() {
        return driverLicenceVerified;
    }

    public int getVotes() {
        return votes;
    }

    public boolean hasOnlinePayment() {
        return hasOnlinePayment;
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    /**
     * Returns the shared TripRoute instance, whose flags and stops can still change through its
     * own setters.
     */
    public TripRoute getRoute() {
        return route;
    }

    /**
     * Kept as a String rather than a number; null until setPrice is called.
     */
    public String getPrice() {
        return price;
    }

    public boolean isPassportVerified() {
        return passportVerified;
    }

    public void setPhoneNumbers(List<String> phones) {
        this.phoneNumbers = phones;
    }

    public void setReviewStatus(ReviewInfo.ReviewStatus status) {
        this.reviewStatus = status;
    }

    public void setStatus(TripRequest.Status status) {
        this.status = status;
    }

    /**
     * Stores its argument as tripId, which getTripId returns.
     */
    public void setVersion(long tripId) {
        this.tripId = tripId;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Profile.Gender getGender() {
        return gender;
    }

    public String getInfo() {
        return info;
    }

    public void setSeats(int count) {
        this.count = count;
    }

    public void setTripCount(int votes) {
        this.votes = votes;
    }

    public long getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public double getRating() {
        return rating;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDriverLicenceVerified(boolean driverLicenceVerified) {
        this.driverLicenceVerified = driverLicenceVerified;
    }

    public void setGender(Profile.Gender gender) {
        this.gender = gender;
    }

    public void setHasOnlinePayment(boolean hasOnlinePayment) {
        this.hasOnlinePayment = hasOnlinePayment;
    }

    public void setPassportVerified(boolean passportVerified) {
        this.passportVerified = passportVerified;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public long getTripId() {
        return tripId;
    }
}
