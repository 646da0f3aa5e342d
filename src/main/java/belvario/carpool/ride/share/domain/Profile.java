/*
 * Holds an immutable user profile built through an AutoValue-style builder and passed between
 * Android components as a Parcelable. defaultBuilder seeds every field with a sentinel or empty
 * value. buildWithCopies passes the five list fields through ImmutableList.copyOf before building,
 * and DEFAULT, rebuild and all code outside this package go through that path, since plain build
 * is package-private. Derived views such as the display name, review status and contact list are
 * computed from the abstract getters on demand. The one piece of mutable state is the lazily
 * filled phoneNumbers cache, guarded by the instance lock.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import belvario.carpool.ride.share.util.StringUtils;

import com.facebook.common.internal.ImmutableList;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
@AutoValue
public abstract class Profile implements Parcelable {

    /**
     * Shared empty profile made from the default builder; its user id is -1 and all its lists are
     * empty.
     */
    public static final Profile DEFAULT = defaultBuilder().buildWithCopies();
    /**
     * Lazy cache for getPhoneNumbers; null until the first call, then reused for the life of this
     * instance. It is not one of the abstract properties.
     */
    private List<String> phoneNumbers;

    /**
     * Starts a builder where unknown numbers use sentinels rather than nulls: -1 for user id,
     * rating, sent-review and trip counts, Integer.MIN_VALUE for driving experience,
     * Long.MIN_VALUE for dates and Long.MAX_VALUE for remaining block time. Lists and text fields
     * start empty, so callers only set what they know.
     */
    public static Profile.Builder defaultBuilder() {
        return new AutoProfile.AutoProfileBuilder()
                .setUserId(-1)
                .setAge(0)
                .setName("")
                .setSurname("")
                .setGender(Gender.UNKNOWN)
                .setDrivingExp(Integer.MIN_VALUE)
                .setRating(-1D)
                .setReviewsCount(0)
                .setSentReviewsCount(-1)
                .setTripsCount(-1)
                .setBirthday(Long.MIN_VALUE)
                .setStartDrivingDate(Long.MIN_VALUE)
                .setPhoneVerified(false)
                .setEmailVerified(false)
                .setAvatar(LocalizedText.ofText(""))
                .setReviewInfoList(Collections.<ReviewInfo>emptyList())
                .setAnonymous(false)
                .setCars(Collections.<RideSearchParams>emptyList())
                .setVerified(false)
                .setRegistrationDate(Long.MIN_VALUE)
                .setStats(AppealResult.newBuilder().build())
                .setBlocked(false)
                .setBlockingTimeRemains(Long.MAX_VALUE)
                .setSocialNetworkAccounts(Collections.<SocialProviderEntry>emptyList())
                .setDocumentStatus(DocumentVerification.of(DocumentStatus.NONE, DocumentStatus.NONE))
                .setLastActive(ProfileLastActive.DEFAULT)
                .setSocialVerifications(Collections.<SocialVerification>emptyList())
                .setContacts(Collections.<Contact>emptyList())
                .setHasBankCards(false);
    }

    public abstract Profile.Builder toBuilder();

    /**
     * Round-trips through toBuilder and buildWithCopies, giving a profile with the same values
     * whose list fields have passed through ImmutableList.copyOf again.
     */
    public Profile rebuild() {
        return toBuilder().buildWithCopies();
    }

    /**
     * Appends the age only when it is positive: name "Alex" with age 30 gives "Alex, 30", while
     * age 0, the default, gives just "Alex".
     */
    public String getDisplayName() {
        return name() + (getAge() > 0 ? ", " + getAge() : "");
    }
    public abstract LocalizedText getStrings();

    public abstract boolean isActive();

    public abstract long getId();

    public abstract String name();

    public abstract Gender getGender();

    public abstract long getUserId();

    public abstract String getDescription();

    public abstract boolean isFavorite();

    public abstract long getCreatedAt();

    public abstract String getAvatarUrl();

    public abstract List<RideSearchParams> getAttributes();

    public abstract String getName();

    public abstract int getAge();

    public abstract int getHeight();

    public abstract double getRating();

    public abstract int getTripCount();

    public abstract int getReviewCount();

    public abstract int getCarCount();

    public abstract String getEmail();

    public abstract String getPhone();

    public abstract List<Contact> getContacts();

    public abstract List<ReviewInfo> getReviews();

    public abstract boolean isVerified();

    public abstract boolean isBlocked();

    public abstract boolean isOnline();

    public abstract DocumentVerification getDocumentStatus();

    public abstract long getLastSeen();

    public abstract AppealResult getStats();

    public abstract boolean isPhotoVerified();

    public abstract long getBalance();

    public abstract List<SocialProviderEntry> getTags();

    public abstract ProfileLastActive getLastActive();

    public abstract List<SocialVerification> getSocialVerifications();

    /**
     * Reads only the first review entry. With no entries it falls back to FORBIDDEN, the same
     * status ReviewInfo's builder uses by default.
     */
    public ReviewInfo.ReviewStatus getReviewStatus() {
        if (getReviews().isEmpty()) {
            return ReviewInfo.ReviewStatus.FORBIDDEN;
        }
        return getReviews().get(0).getReviewStatus();
    }

    /**
     * True as soon as one entry is both of type USER and status VERIFIED. A USER entry with
     * UNKNOWN status does not count, and an empty list gives false.
     */
    public boolean hasVerifiedUser() {
        for (SocialVerification socialStatus : getSocialVerifications()) {
            if (socialStatus.getType() == SocialVerification.Type.USER &&
                    socialStatus.getStatus() == SocialVerification.Status.VERIFIED) {
                return true;
            }

        }
        return false;
    }

    /**
     * Synchronized so that concurrent first calls fill the cache once under this instance's lock.
     * Later calls return that same list object, so anything a caller adds to it is seen by every
     * later caller.
     */
    public synchronized List<String> getPhoneNumbers() {
        if(phoneNumbers == null){
            phoneNumbers = new ArrayList<>();
            // The email, when present, goes in first, ahead of any contacts.
            if (!StringUtils.isNullOrEmpty(getEmail())) {
                phoneNumbers.add(getEmail());
            }
            // Only contacts whose type is PHONE are added, in list order; other contact types are
            // skipped.
            for (Contact contact : getContacts()) {
                if (contact.getType().equals(Contact.Type.PHONE)) {
                    phoneNumbers.add(contact.value());
                }
            }
        }
        return phoneNumbers;
    }

    /**
     * Counts the whole cached list, the email entry included: an email plus one phone contact
     * gives size 2 and so true.
     */
    public boolean hasMultiplePhones() {
        return getPhoneNumbers().size() > 1;
    }

    public enum Gender {FEMALE, MALE, UNKNOWN}

    public enum Role {DRIVER, PASSENGER, UNKNOWN}

    public static abstract class Builder {

        public abstract List<RideSearchParams> getCars();

        public abstract List<Contact> getContacts();

        public abstract List<ReviewInfo> getReviewInfoList();

        public abstract List<SocialProviderEntry> getSocialNetworkAccounts();

        public abstract List<SocialVerification> getSocialVerifications();

        /**
         * Calls build only after passing cars, social accounts, review info, social verifications
         * and contacts through ImmutableList.copyOf, so every profile built this way holds the
         * lists copyOf returned.
         */
        public Profile buildWithCopies() {
            setCars(ImmutableList.copyOf(getCars()));
            setSocialNetworkAccounts(ImmutableList.copyOf(getSocialNetworkAccounts()));
            setReviewInfoList(ImmutableList.copyOf(getReviewInfoList()));
            setSocialVerifications(ImmutableList.copyOf(getSocialVerifications()));
            setContacts(ImmutableList.copyOf(getContacts()));

            return build();
        }

        /**
         * Package-private, so code outside this package must build through buildWithCopies.
         */
        abstract Profile build();

        public abstract Builder setUserId(long userId);

        public abstract Builder setGender(Gender gender);

        public abstract Builder setName(String name);

        public abstract Builder setSurname(String surname);

        public abstract Builder setAbout(String about);

        public abstract Builder setHasBankCards(boolean hasBankCards);

        public abstract Builder setPhoneNumber(String phoneNumber);

        public abstract Builder setPhoneNumberMasked(String phoneNumber);

        public abstract Builder setEmail(String email);

        public abstract Builder setBirthday(long birthday);

        public abstract Builder setAge(int age);

        public abstract Builder setStartDrivingDate(long startDrivingDate);

        public abstract Builder setDrivingExp(int drivingExp);

        // Phone and email verification
        public abstract Builder setPhoneVerified(boolean phoneVerified);

        public abstract Builder setEmailVerified(boolean emailVerified);

        public abstract Builder setAvatar(LocalizedText avatar);

        public abstract Builder setReviewsCount(int reviewsCount);

        public abstract Builder setRating(double rating);

        public abstract Builder setReviewInfoList(List<ReviewInfo> reviews);

        public abstract Builder setSentReviewsCount(int sentReviewsCount);

        public abstract Builder setAnonymous(boolean isAnonymous);

        public abstract Builder setCars(List<RideSearchParams> carsParams);

        public abstract Builder setContacts(List<Contact> contacts);

        public abstract Builder setVerified(boolean isVerified);

        public abstract Builder setRegistrationDate(long registrationDate);

        public abstract Builder setTripsCount(int tripsCount);

        public abstract Builder setStats(AppealResult stats);

        public abstract Builder setBlocked(boolean isBlocked);

        public abstract Builder setBlockingTimeRemains(long blockingTimeRemains);

        public abstract Builder setSocialNetworkAccounts(List<SocialProviderEntry> socialNetworkAccounts);

        public abstract Builder setDocumentStatus(DocumentVerification documentStatus);

        public abstract Builder setLastActive(ProfileLastActive lastActive);

        public abstract Builder setSocialVerifications(List<SocialVerification> socialVerifications);
    }
}
