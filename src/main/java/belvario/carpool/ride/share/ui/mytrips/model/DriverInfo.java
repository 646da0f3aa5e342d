/*
 * Immutable description of a trip's driver for display: photo, name, age, gender, car, rating and
 * vote count, review status, verification flags, appeal statuses and optional social-network data.
 * Callers get a Builder from builder(), set what they know, and call build(). The concrete
 * DriverInfoValue class supplies the fields, equals, hashCode and toString. Instances expose only
 * getters, so a changed driver needs a new build.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DriverInfo {
    /**
     * Returns a DriverInfoValue.Builder that already holds a value for each property build()
     * requires: userId and age -1, rating and votes 0, every verification flag false, review
     * status FORBIDDEN and each appeal status UNABLE. A caller can therefore build with only the
     * fields it knows, and build() will not report missing properties. avatarUrl, name, carInfo
     * and socialNetworkInfo stay null unless set.
     */
    public static DriverInfo.Builder builder() {
        return new DriverInfoValue.Builder()
            .setUserId(-1L)
            .setAge(-1)
            .setGender(Profile.Gender.UNKNOWN)
            .setRating(0D)
            .setVotes(0)
            .setPassportVerified(false)
            .setDriverLicenceVerified(false)
            .setVerifiedByUsers(false)
            .setCarVerified(false)
            .setReviewStatus(ReviewInfo.ReviewStatus.FORBIDDEN)
            .setAvatarAppealStatus(AppealStatus.UNABLE)
            .setPassportAppealStatus(AppealStatus.UNABLE)
            .setProfileInfoAppealStatus(AppealStatus.UNABLE);
    }

    /**
     * Null when the builder never set it. The same holds for getCarInfo, getSocialNetworkInfo and
     * name, the only properties build() does not require.
     */
    public abstract String getAvatarUrl();

    public abstract Profile.Gender getGender();

    public abstract int getAge();

    public abstract double getRating();

    public abstract ReviewInfo.ReviewStatus getReviewStatus();

    public abstract String getCarInfo();

    public abstract int getVotes();

    public abstract boolean isPassportVerified();

    public abstract boolean isDriverLicenceVerified();

    public abstract boolean isCarVerified();

    public abstract AppealStatus getAvatarAppealStatus();

    public abstract AppealStatus getPassportAppealStatus();

    public abstract AppealStatus getProfileInfoAppealStatus();

    public abstract SocialNetworkViewModel getSocialNetworkInfo();

    public abstract boolean isVerifiedByUsers();

    public abstract String name();

    public abstract long getUserId();

    public abstract static class Builder {
        public abstract Builder setSocialNetworkInfo(SocialNetworkViewModel socialNetworkInfo);

        public abstract DriverInfo build();

        public abstract Builder setReviewStatus(ReviewInfo.ReviewStatus reviewStatus);

        public abstract Builder setUserId(long userId);

        public abstract Builder setGender(Profile.Gender gender);

        public abstract Builder setPassportVerified(boolean passportVerified);

        public abstract Builder setDriverLicenceVerified(boolean driverLicenceVerified);

        public abstract Builder setCarVerified(boolean carVerified);

        public abstract Builder setVerifiedByUsers(boolean verifiedByUsers);

        public abstract Builder setAvatarAppealStatus(AppealStatus avatarAppealStatus);

        public abstract Builder setAvatarUrl(String avatarUrl);

        public abstract Builder setName(String name);

        public abstract Builder setCarInfo(String carInfo);

        public abstract Builder setPassportAppealStatus(AppealStatus passportAppealStatus);

        public abstract Builder setAge(int age);

        public abstract Builder setVotes(int votes);

        public abstract Builder setProfileInfoAppealStatus(AppealStatus profileInfoAppealStatus);

        public abstract Builder setRating(double rating);
    }
}
