/*
 * Holds one passenger's review data as an immutable value: six fields set once by the constructor,
 * exposed through the ReviewEvent accessors, and used whole for equality, hashing and text output.
 * The constructor refuses null for every reference field, which lets equals and hashCode
 * dereference them without checks.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;

abstract class AbstractPassengerEvent extends ReviewEvent {

    /**
     * Checks each reference argument before storing it and throws NullPointerException naming the
     * first null one; userId is a primitive and needs no check.
     */
    AbstractPassengerEvent(Event.ReviewStatus reviewStatus, long userId, String avatarUrl, String name, Profile.Gender gender, ReviewInfo.ReviewStatus profileStatus) {
        if (reviewStatus == null) {
            throw new NullPointerException("Null reviewStatus");
        }
        this.reviewStatus = reviewStatus;
        this.userId = userId;
        if (avatarUrl == null) {
            throw new NullPointerException("Null avatarUrl");
        }
        this.avatarUrl = avatarUrl;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (gender == null) {
            throw new NullPointerException("Null gender");
        }
        this.gender = gender;
        if (profileStatus == null) {
            throw new NullPointerException("Null profileStatus");
        }
        this.profileStatus = profileStatus;
    }

    private final Event.ReviewStatus reviewStatus;
    private final long userId;
    private final String avatarUrl;
    private final String name;
    private final Profile.Gender gender;
    private final ReviewInfo.ReviewStatus profileStatus;

    @Override
    public String avatarUrl() {
        return avatarUrl;
    }

    @Override
    public Event.ReviewStatus reviewStatus() {
        return reviewStatus;
    }

    @Override
    public Profile.Gender gender() {
        return gender;
    }

    @Override
    public ReviewInfo.ReviewStatus profileStatus() {
        return profileStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ReviewEvent, not just this class, and compares through its accessors, so two
        // implementations holding the same six values are equal.
        if (o instanceof ReviewEvent) {
            ReviewEvent that = (ReviewEvent) o;
            return (this.reviewStatus.equals(that.reviewStatus()))
                    && (this.userId == that.userId())
                    && (this.avatarUrl.equals(that.avatarUrl()))
                    && (this.name.equals(that.name()))
                    && (this.gender.equals(that.gender()))
                    && (this.profileStatus.equals(that.profileStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
        // declaration order; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.reviewStatus.hashCode();
        h *= 1000003;
        // Folds the long into an int by XORing its high and low halves: userId 0x100000002 gives 1
        // ^ 0x100000002 = 0x100000003, which the cast turns into 3.
        h ^= (int) ((this.userId >>> 32) ^ this.userId);
        h *= 1000003;
        h ^= this.avatarUrl.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.gender.hashCode();
        h *= 1000003;
        h ^= this.profileStatus.hashCode();
        return h;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public long userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "PassengerEventViewModel{"
                + "reviewStatus=" + reviewStatus + ", "
                + "userId=" + userId + ", "
                + "avatarUrl=" + avatarUrl + ", "
                + "name=" + name + ", "
                + "gender=" + gender + ", "
                + "profileStatus=" + profileStatus
                + "}";
    }
}
