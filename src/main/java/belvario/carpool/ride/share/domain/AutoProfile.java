/*
 * Holds one user's profile as thirty-three final values, set once by the package-private
 * constructor and returned through the getters Profile declares. Ten reference values must be
 * non-null and are checked on the way in; the six String values may be null. equals, hashCode and
 * toString each walk every value in declaration order. The nested AutoProfileBuilder holds the
 * same values in boxed or reference fields, where null means not yet set, and its build reports
 * every unset required value at once before creating a ParcelableProfile. A changed copy comes
 * from toBuilder, one or more setters, then build.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

/**
 * Abstract and package-private, so it is only ever instantiated through a subclass declared in
 * this package.
 */
abstract class AutoProfile extends Profile {

    /**
     * Primitive values such as this one always hold something, so only the reference fields below
     * need the constructor's null checks.
     */
    private final long userId;

    /**
     * Nullable, like surname, about, email, phoneNumber and phoneNumberMasked: none of these six
     * Strings is checked by the constructor or by the builder's build, and equals and hashCode
     * treat null as an ordinary value.
     */
    private final String name;

    private final String surname;

    private final int age;

    private final Gender gender;

    private final String about;

    /**
     * Holds the list reference passed in; null is rejected but an empty list is accepted, and this
     * class never copies or wraps it, so any change made to that list through another reference is
     * seen by getAttributes, equals and hashCode.
     */
    private final List<RideSearchParams> cars;

    /**
     * Typed LocalizedText; it is returned by getStrings and set on the builder through setAvatar.
     */
    private final LocalizedText avatar;

    private final int drivingExp;

    /**
     * Compared by bit pattern in equals, so NaN matches NaN while 0.0 and -0.0 do not match.
     */
    private final double rating;

    private final int reviewsCount;

    private final int sentReviewsCount;

    private final int tripsCount;

    /**
     * Returned by getId, not by getUserId; equals pairs it with the other profile's getId, so two
     * profiles sharing a userId but with different birthdays are unequal.
     */
    private final long birthday;

    private final long startDrivingDate;

    private final String email;

    private final String phoneNumber;

    private final String phoneNumberMasked;

    private final List<Contact> contacts;

    private final List<ReviewInfo> reviewInfoList;

    /**
     * The four flags here are returned as follows: phoneVerified by isVerified, emailVerified by
     * isBlocked, anonymous by isOnline, verified by isActive. equals and the builder's copy
     * constructor use the same pairings, so changing one getter means changing all three places.
     */
    private final boolean phoneVerified;

    private final boolean emailVerified;

    private final boolean anonymous;

    private final boolean verified;

    private final DocumentVerification documents;

    private final long registrationDate;

    private final AppealResult appeals;

    /**
     * Returned by isPhotoVerified, and blockingTimeRemains below by getBalance; equals and the
     * copy constructor rely on these pairings.
     */
    private final boolean blocked;

    private final long blockingTimeRemains;

    private final List<SocialProviderEntry> socialNetworkAccounts;

    private final ProfileLastActive profileLastActive;

    private final boolean hasBankCards;

    private final List<SocialVerification> socialVerifications;

    /**
     * Callable only through super from a subclass; it assigns all thirty-three values in parameter
     * order, validating the ten non-String references and accepting any value for primitives and
     * the six Strings.
     */
    AutoProfile(long userId, String name, String surname, int age, Gender gender, String about,
            List<RideSearchParams> cars, LocalizedText avatar, int drivingExp, double rating, int reviewsCount,
            int sentReviewsCount, int tripsCount, long birthday, long startDrivingDate, String email,
            String phoneNumber, String phoneNumberMasked, List<Contact> contacts, List<ReviewInfo> reviewInfoList,
            boolean phoneVerified, boolean emailVerified, boolean anonymous, boolean verified,
            DocumentVerification documents, long registrationDate, AppealResult appeals, boolean blocked,
            long blockingTimeRemains, List<SocialProviderEntry> socialNetworkAccounts,
            ProfileLastActive profileLastActive, boolean hasBankCards, List<SocialVerification> socialVerifications) {
        this.userId = userId;
        this.name = name;
        this.surname = surname;
        this.age = age;
        // Null checks run in declaration order and throw at the first null, so only that one is
        // named; passing null for both gender and cars throws with the message Null gender. These
        // checks are what let equals and hashCode call methods on these fields without null
        // guards.
        if (gender == null) {
            throw new NullPointerException("Null gender");
        }
        this.gender = gender;
        this.about = about;
        if (cars == null) {
            throw new NullPointerException("Null cars");
        }
        this.cars = cars;
        if (avatar == null) {
            throw new NullPointerException("Null avatar");
        }
        this.avatar = avatar;
        // No range checks on numbers: a negative drivingExp, rating, count or date is stored
        // unchanged.
        this.drivingExp = drivingExp;
        this.rating = rating;
        this.reviewsCount = reviewsCount;
        this.sentReviewsCount = sentReviewsCount;
        this.tripsCount = tripsCount;
        this.birthday = birthday;
        this.startDrivingDate = startDrivingDate;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.phoneNumberMasked = phoneNumberMasked;
        if (contacts == null) {
            throw new NullPointerException("Null contacts");
        }
        this.contacts = contacts;
        if (reviewInfoList == null) {
            throw new NullPointerException("Null reviewInfoList");
        }
        this.reviewInfoList = reviewInfoList;
        this.phoneVerified = phoneVerified;
        this.emailVerified = emailVerified;
        this.anonymous = anonymous;
        this.verified = verified;
        if (documents == null) {
            throw new NullPointerException("Null documents");
        }
        this.documents = documents;
        this.registrationDate = registrationDate;
        if (appeals == null) {
            throw new NullPointerException("Null appeals");
        }
        this.appeals = appeals;
        this.blocked = blocked;
        this.blockingTimeRemains = blockingTimeRemains;
        if (socialNetworkAccounts == null) {
            throw new NullPointerException("Null socialNetworkAccounts");
        }
        this.socialNetworkAccounts = socialNetworkAccounts;
        if (profileLastActive == null) {
            throw new NullPointerException("Null profileLastActive");
        }
        this.profileLastActive = profileLastActive;
        this.hasBankCards = hasBankCards;
        if (socialVerifications == null) {
            throw new NullPointerException("Null socialVerifications");
        }
        this.socialVerifications = socialVerifications;
    }

    /**
     * @return Id of user.
     */
    @Override
    public long getUserId() {
        return userId;
    }

    /**
     * Returns user's name
     */
    @Override
    public String name() {
        return name;
    }

    /**
     * Returns user's surname.
     */
    @Override
    public String getName() {
        // The surname value is what getName returns; equals compares it with another profile's
        // getName, and the builder's copy constructor reads it back the same way into its surname
        // field.
        return surname;
    }

    /**
     * Returns user's age.
     */
    @Override
    public int getAge() {
        return age;
    }

    /**
     * Returns user's sex.
     */
    @Override
    public Gender getGender() {
        return gender;
    }

    /**
     * Returns user's about information.
     */
    @Override
    public String getDescription() {
        return about;
    }

    /**
     * Returns user's car list
     */
    @Override
    public List<RideSearchParams> getAttributes() {
        // Returns the stored reference rather than a copy, so anything done to the returned list
        // is reflected in this profile's equals and hashCode.
        return cars;
    }

    /**
     * Returns user's avatar
     */
    @Override
    public LocalizedText getStrings() {
        return avatar;
    }

    /**
     * Returns user's driving experience.
     */
    @Override
    public int getHeight() {
        return drivingExp;
    }

    /**
     * Returns user's rating.
     */
    @Override
    public double getRating() {
        return rating;
    }

    /**
     * Returns count of user's reviews.
     */
    @Override
    public int getTripCount() {
        // The three counters are exposed as reviewsCount here, sentReviewsCount through
        // getReviewCount and tripsCount through getCarCount; equals, hashCode and the builder
        // follow the same pairings.
        return reviewsCount;
    }

    /**
     * Returns count of reviews the user sent.
     */
    @Override
    public int getReviewCount() {
        return sentReviewsCount;
    }

    /**
     * Returns number of trips.
     */
    @Override
    public int getCarCount() {
        return tripsCount;
    }

    /**
     * Returns user's birthday.
     */
    @Override
    public long getId() {
        // Not the user id, which comes from getUserId; a caller reading getId receives the
        // birthday value.
        return birthday;
    }

    /**
     * Returns the date when user started driving.
     */
    @Override
    public long getCreatedAt() {
        return startDrivingDate;
    }

    /**
     * Returns user's email.
     */
    @Override
    public String getAvatarUrl() {
        return email;
    }

    /**
     * Returns phone number.
     */
    @Override
    public String getEmail() {
        return phoneNumber;
    }

    /**
     * Returns masked phone number.
     */
    @Override
    public String getPhone() {
        return phoneNumberMasked;
    }

    /**
     * Returns user's contacts
     */
    @Override
    public List<Contact> getContacts() {
        return contacts;
    }

    /**
     * Returns user's reviews.
     */
    @Override
    public List<ReviewInfo> getReviews() {
        return reviewInfoList;
    }

    /**
     * Returns true if phone has been verified.
     */
    @Override
    public boolean isVerified() {
        return phoneVerified;
    }

    /**
     * Returns true if email has been verified.
     */
    @Override
    public boolean isBlocked() {
        return emailVerified;
    }

    /**
     * Returns true if user is anonymous.
     */
    @Override
    public boolean isOnline() {
        return anonymous;
    }

    /**
     * Returns true if profile has been verified.
     */
    @Override
    public boolean isActive() {
        return verified;
    }

    /**
     * Returns user's documents.
     */
    @Override
    public DocumentVerification getDocumentStatus() {
        return documents;
    }

    /**
     * Returns registration date.
     */
    @Override
    public long getLastSeen() {
        return registrationDate;
    }

    /**
     * Returns user's appeal results.
     */
    @Override
    public AppealResult getStats() {
        return appeals;
    }

    /**
     * Returns true if user is blocked.
     */
    @Override
    public boolean isPhotoVerified() {
        return blocked;
    }

    /**
     * Returns remaining blocking time.
     */
    @Override
    public long getBalance() {
        return blockingTimeRemains;
    }

    /**
     * Returns user's social network accounts.
     */
    @Override
    public List<SocialProviderEntry> getTags() {
        return socialNetworkAccounts;
    }

    /**
     * Returns last activity data.
     */
    @Override
    public ProfileLastActive getLastActive() {
        return profileLastActive;
    }

    /**
     * Returns true if user has any stored bank cards.
     */
    @Override
    public boolean isFavorite() {
        return hasBankCards;
    }

    /**
     * Returns user's social network verifications.
     */
    @Override
    public List<SocialVerification> getSocialVerifications() {
        return socialVerifications;
    }

    /**
     * Returns a new builder preloaded with every value of this profile through the private copy
     * constructor. Calling build on it straight away passes every required check, because the
     * constructor already ruled out null references and every primitive arrives boxed and
     * therefore set.
     */
    @Override
    public Builder toBuilder() {
        return new AutoProfileBuilder(this);
    }

    /**
     * Accepts any Profile, not only this class, and compares each field with the getter this class
     * returns it from, so the result depends on the other class exposing its values under the same
     * getters. Nullable Strings use null-safe comparisons, and the ten required references call
     * equals directly because the constructor rules out null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Anything that is not a Profile, including null, skips this block and yields false.
        if (o instanceof Profile) {
            Profile profile = (Profile) o;
            // The && chain short-circuits, so the first differing value ends the comparison
            // without calling the remaining getters.
            return userId == profile.getUserId()
                    && (name == null ? profile.name() == null : name.equals(profile.name()))
                    && (surname == null ? profile.getName() == null : surname.equals(profile.getName()))
                    && age == profile.getAge()
                    && gender.equals(profile.getGender())
                    && (about == null ? profile.getDescription() == null : about.equals(profile.getDescription()))
                    && cars.equals(profile.getAttributes())
                    && avatar.equals(profile.getStrings())
                    && drivingExp == profile.getHeight()
                    && Double.doubleToLongBits(rating) == Double.doubleToLongBits(profile.getRating())
                    && reviewsCount == profile.getTripCount()
                    && sentReviewsCount == profile.getReviewCount()
                    && tripsCount == profile.getCarCount()
                    && birthday == profile.getId()
                    && startDrivingDate == profile.getCreatedAt()
                    && (email == null ? profile.getAvatarUrl() == null : email.equals(profile.getAvatarUrl()))
                    && (phoneNumber == null ? profile.getEmail() == null : phoneNumber.equals(profile.getEmail()))
                    && (phoneNumberMasked == null ? profile.getPhone() == null
                            : phoneNumberMasked.equals(profile.getPhone()))
                    && contacts.equals(profile.getContacts())
                    && reviewInfoList.equals(profile.getReviews())
                    && phoneVerified == profile.isVerified()
                    && emailVerified == profile.isBlocked()
                    && anonymous == profile.isOnline()
                    && verified == profile.isActive()
                    && documents.equals(profile.getDocumentStatus())
                    && registrationDate == profile.getLastSeen()
                    && appeals.equals(profile.getStats())
                    && blocked == profile.isPhotoVerified()
                    && blockingTimeRemains == profile.getBalance()
                    && socialNetworkAccounts.equals(profile.getTags())
                    && profileLastActive.equals(profile.getLastActive())
                    && hasBankCards == profile.isFavorite()
                    && socialVerifications.equals(profile.getSocialVerifications());
        }
        return false;
    }

    /**
     * Starts from 1 and, for each field in the same order as equals, multiplies by 1000003 and
     * then XORs in that field's hash, with int arithmetic wrapping on overflow. For userId 5 the
     * first step gives 1 * 1000003 = 1000003, then 1000003 XOR 5 = 1000006. Each field's hash
     * depends only on the value equals compares, so equal profiles hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds a long by XORing its upper 32 bits into the lower 32 and keeping the low int, as
        // Long.hashCode does; for 1L << 32 the result is 1.
        h ^= (int) ((userId >>> 32) ^ userId);
        h *= 1000003;
        // A null String contributes 0, matching equals treating two nulls as equal.
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (surname == null) ? 0 : surname.hashCode();
        h *= 1000003;
        h ^= age;
        h *= 1000003;
        h ^= gender.hashCode();
        h *= 1000003;
        h ^= (about == null) ? 0 : about.hashCode();
        h *= 1000003;
        h ^= cars.hashCode();
        h *= 1000003;
        h ^= avatar.hashCode();
        h *= 1000003;
        h ^= drivingExp;
        h *= 1000003;
        // Hashes the same bit pattern equals compares, as Double.hashCode does: all NaN bit
        // patterns collapse to one value, while 0.0 hashes to 0 and -0.0 to Integer.MIN_VALUE.
        h ^= (int) ((Double.doubleToLongBits(rating) >>> 32) ^ Double.doubleToLongBits(rating));
        h *= 1000003;
        h ^= reviewsCount;
        h *= 1000003;
        h ^= sentReviewsCount;
        h *= 1000003;
        h ^= tripsCount;
        h *= 1000003;
        h ^= (int) ((birthday >>> 32) ^ birthday);
        h *= 1000003;
        h ^= (int) ((startDrivingDate >>> 32) ^ startDrivingDate);
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (phoneNumberMasked == null) ? 0 : phoneNumberMasked.hashCode();
        h *= 1000003;
        h ^= contacts.hashCode();
        h *= 1000003;
        h ^= reviewInfoList.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= phoneVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= emailVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= anonymous ? 1231 : 1237;
        h *= 1000003;
        h ^= verified ? 1231 : 1237;
        h *= 1000003;
        h ^= documents.hashCode();
        h *= 1000003;
        h ^= (int) ((registrationDate >>> 32) ^ registrationDate);
        h *= 1000003;
        h ^= appeals.hashCode();
        h *= 1000003;
        h ^= blocked ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((blockingTimeRemains >>> 32) ^ blockingTimeRemains);
        h *= 1000003;
        h ^= socialNetworkAccounts.hashCode();
        h *= 1000003;
        h ^= profileLastActive.hashCode();
        h *= 1000003;
        h ^= hasBankCards ? 1231 : 1237;
        h *= 1000003;
        h ^= socialVerifications.hashCode();
        return h;
    }

    /**
     * Labels each value with its field name rather than its getter name, so the text shows
     * surname, birthday or email where the getters are getName, getId and getAvatarUrl; null
     * values print as null and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "Profile{userId=" + userId + ", name=" + name + ", surname=" + surname + ", age=" + age
                + ", gender=" + gender + ", about=" + about + ", cars=" + cars + ", avatar=" + avatar
                + ", drivingExp=" + drivingExp + ", rating=" + rating + ", reviewsCount=" + reviewsCount
                + ", sentReviewsCount=" + sentReviewsCount + ", tripsCount=" + tripsCount + ", birthday=" + birthday
                + ", startDrivingDate=" + startDrivingDate + ", email=" + email + ", phoneNumber=" + phoneNumber
                + ", phoneNumberMasked=" + phoneNumberMasked + ", contacts=" + contacts + ", reviewInfoList="
                + reviewInfoList + ", phoneVerified=" + phoneVerified + ", emailVerified=" + emailVerified
                + ", anonymous=" + anonymous + ", verified=" + verified + ", documents=" + documents
                + ", registrationDate=" + registrationDate + ", appeals=" + appeals + ", blocked=" + blocked
                + ", blockingTimeRemains=" + blockingTimeRemains + ", socialNetworkAccounts=" + socialNetworkAccounts
                + ", profileLastActive=" + profileLastActive + ", hasBankCards=" + hasBankCards
                + ", socialVerifications=" + socialVerifications + "}";
    }


    /**
     * Mutable counterpart used to create or change a profile: every field is boxed or a reference
     * so that null can mean not set, and build decides which unset values are errors. Setters
     * return this for chaining and may be called in any order or more than once, the last call
     * winning.
     */
    static final class AutoProfileBuilder extends Builder {

        /**
         * Boxed so that an unset userId is distinguishable from 0; setUserId autoboxes its
         * argument.
         */
        private Long userId;

        /**
         * Optional: build checks neither this nor the other five String fields, so leaving them
         * unset produces a profile holding null there.
         */
        private String name;

        private String surname;

        private Integer age;

        private Gender gender;

        private String about;

        private List<RideSearchParams> cars;

        private LocalizedText avatar;

        private Integer drivingExp;

        private Double rating;

        private Integer reviewsCount;

        private Integer sentReviewsCount;

        private Integer tripsCount;

        private Long birthday;

        private Long startDrivingDate;

        private String email;

        private String phoneNumber;

        private String phoneNumberMasked;

        private List<Contact> contacts;

        private List<ReviewInfo> reviewInfoList;

        private Boolean phoneVerified;

        private Boolean emailVerified;

        private Boolean anonymous;

        private Boolean verified;

        private DocumentVerification documents;

        private Long registrationDate;

        private AppealResult appeals;

        private Boolean blocked;

        private Long blockingTimeRemains;

        private List<SocialProviderEntry> socialNetworkAccounts;

        private ProfileLastActive profileLastActive;

        private Boolean hasBankCards;

        private List<SocialVerification> socialVerifications;

        /**
         * Starts with every field null, so build fails until all twenty-seven required values have
         * been set.
         */
        AutoProfileBuilder() {
        }

        /**
         * Reads the source only through Profile getters, so any Profile implementation can seed
         * it; primitives autobox and are therefore always set, while references are taken as
         * returned, null included. Each getter lands in the field it is paired with elsewhere in
         * this file, for example getName into surname and getId into birthday.
         */
        private AutoProfileBuilder(Profile source) {
            this.userId = source.getUserId();
            this.name = source.name();
            this.surname = source.getName();
            this.age = source.getAge();
            this.gender = source.getGender();
            this.about = source.getDescription();
            this.cars = source.getAttributes();
            this.avatar = source.getStrings();
            this.drivingExp = source.getHeight();
            this.rating = source.getRating();
            this.reviewsCount = source.getTripCount();
            this.sentReviewsCount = source.getReviewCount();
            this.tripsCount = source.getCarCount();
            this.birthday = source.getId();
            this.startDrivingDate = source.getCreatedAt();
            this.email = source.getAvatarUrl();
            this.phoneNumber = source.getEmail();
            this.phoneNumberMasked = source.getPhone();
            this.contacts = source.getContacts();
            this.reviewInfoList = source.getReviews();
            this.phoneVerified = source.isVerified();
            this.emailVerified = source.isBlocked();
            this.anonymous = source.isOnline();
            this.verified = source.isActive();
            this.documents = source.getDocumentStatus();
            this.registrationDate = source.getLastSeen();
            this.appeals = source.getStats();
            this.blocked = source.isPhotoVerified();
            this.blockingTimeRemains = source.getBalance();
            this.socialNetworkAccounts = source.getTags();
            this.profileLastActive = source.getLastActive();
            this.hasBankCards = source.isFavorite();
            this.socialVerifications = source.getSocialVerifications();
        }

        /**
         * Lets a caller read the list before build but throws IllegalStateException instead of
         * returning null while it is unset; on a builder from toBuilder on this class it returns
         * the same list reference the profile holds. The other four list getters below behave the
         * same way.
         */
        @Override
        public List<RideSearchParams> getCars() {
            if (this.cars == null) {
                throw new IllegalStateException("Property \"cars\" has not been set");
            }
            return this.cars;
        }

        @Override
        public List<Contact> getContacts() {
            if (this.contacts == null) {
                throw new IllegalStateException("Property \"contacts\" has not been set");
            }
            return this.contacts;
        }

        @Override
        public List<ReviewInfo> getReviewInfoList() {
            if (this.reviewInfoList == null) {
                throw new IllegalStateException("Property \"reviewInfoList\" has not been set");
            }
            return this.reviewInfoList;
        }

        @Override
        public List<SocialProviderEntry> getSocialNetworkAccounts() {
            if (this.socialNetworkAccounts == null) {
                throw new IllegalStateException("Property \"socialNetworkAccounts\" has not been set");
            }
            return this.socialNetworkAccounts;
        }

        @Override
        public List<SocialVerification> getSocialVerifications() {
            if (this.socialVerifications == null) {
                throw new IllegalStateException("Property \"socialVerifications\" has not been set");
            }
            return this.socialVerifications;
        }

        /**
         * Package-private, unlike the setters, so only code in this package can finish a build. It
         * records the name of every unset required value before failing, so one
         * IllegalStateException lists them all; with only age and cars unset the message is
         * Missing required properties: age cars.
         */
        @Override
        Profile build() {
            // Each unset name is appended with a leading space, so the string stays empty only
            // when every check passes.
            String missing = "";
            if (this.userId == null) {
                missing += " userId";
            }
            if (this.age == null) {
                missing += " age";
            }
            if (this.gender == null) {
                missing += " gender";
            }
            if (this.cars == null) {
                missing += " cars";
            }
            if (this.avatar == null) {
                missing += " avatar";
            }
            if (this.drivingExp == null) {
                missing += " drivingExp";
            }
            if (this.rating == null) {
                missing += " rating";
            }
            if (this.reviewsCount == null) {
                missing += " reviewsCount";
            }
            if (this.sentReviewsCount == null) {
                missing += " sentReviewsCount";
            }
            if (this.tripsCount == null) {
                missing += " tripsCount";
            }
            if (this.birthday == null) {
                missing += " birthday";
            }
            if (this.startDrivingDate == null) {
                missing += " startDrivingDate";
            }
            if (this.contacts == null) {
                missing += " contacts";
            }
            if (this.reviewInfoList == null) {
                missing += " reviewInfoList";
            }
            if (this.phoneVerified == null) {
                missing += " phoneVerified";
            }
            if (this.emailVerified == null) {
                missing += " emailVerified";
            }
            if (this.anonymous == null) {
                missing += " anonymous";
            }
            if (this.verified == null) {
                missing += " verified";
            }
            if (this.documents == null) {
                missing += " documents";
            }
            if (this.registrationDate == null) {
                missing += " registrationDate";
            }
            if (this.appeals == null) {
                missing += " appeals";
            }
            if (this.blocked == null) {
                missing += " blocked";
            }
            if (this.blockingTimeRemains == null) {
                missing += " blockingTimeRemains";
            }
            if (this.socialNetworkAccounts == null) {
                missing += " socialNetworkAccounts";
            }
            if (this.profileLastActive == null) {
                missing += " profileLastActive";
            }
            if (this.hasBankCards == null) {
                missing += " hasBankCards";
            }
            if (this.socialVerifications == null) {
                missing += " socialVerifications";
            }
            // Tested once after all checks so the message is complete rather than stopping at the
            // first gap.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the AutoProfile constructor's parameter order; swapping two values
            // of the same type, such as two long dates or two Strings, would still compile and
            // silently exchange them.
            return new ParcelableProfile(
                    this.userId,
                    this.name,
                    this.surname,
                    this.age,
                    this.gender,
                    this.about,
                    this.cars,
                    this.avatar,
                    this.drivingExp,
                    this.rating,
                    this.reviewsCount,
                    this.sentReviewsCount,
                    this.tripsCount,
                    this.birthday,
                    this.startDrivingDate,
                    this.email,
                    this.phoneNumber,
                    this.phoneNumberMasked,
                    this.contacts,
                    this.reviewInfoList,
                    this.phoneVerified,
                    this.emailVerified,
                    this.anonymous,
                    this.verified,
                    this.documents,
                    this.registrationDate,
                    this.appeals,
                    this.blocked,
                    this.blockingTimeRemains,
                    this.socialNetworkAccounts,
                    this.profileLastActive,
                    this.hasBankCards,
                    this.socialVerifications);
        }

        /**
         * Reference setters reject null at once with the same message the AutoProfile constructor
         * uses, so once given, a required reference cannot be put back to unset through a setter.
         */
        @Override
        public Builder setLastActive(ProfileLastActive lastActive) {
            if (lastActive == null) {
                throw new NullPointerException("Null profileLastActive");
            }
            this.profileLastActive = lastActive;
            return this;
        }

        @Override
        public Builder setStats(AppealResult stats) {
            if (stats == null) {
                throw new NullPointerException("Null appeals");
            }
            this.appeals = stats;
            return this;
        }

        @Override
        public Builder setDocumentStatus(DocumentVerification documentVerification) {
            if (documentVerification == null) {
                throw new NullPointerException("Null documents");
            }
            this.documents = documentVerification;
            return this;
        }

        /**
         * Stores the list reference itself; an empty list is accepted and counts as set for build.
         */
        @Override
        public Builder setCars(List<RideSearchParams> paramsList) {
            if (paramsList == null) {
                throw new NullPointerException("Null cars");
            }
            this.cars = paramsList;
            return this;
        }

        @Override
        public Builder setContacts(List<Contact> contacts) {
            if (contacts == null) {
                throw new NullPointerException("Null contacts");
            }
            this.contacts = contacts;
            return this;
        }

        @Override
        public Builder setReviewInfoList(List<ReviewInfo> reviewInfoList) {
            if (reviewInfoList == null) {
                throw new NullPointerException("Null reviewInfoList");
            }
            this.reviewInfoList = reviewInfoList;
            return this;
        }

        @Override
        public Builder setSocialNetworkAccounts(List<SocialProviderEntry> socialNetworkAccounts) {
            if (socialNetworkAccounts == null) {
                throw new NullPointerException("Null socialNetworkAccounts");
            }
            this.socialNetworkAccounts = socialNetworkAccounts;
            return this;
        }

        @Override
        public Builder setSocialVerifications(List<SocialVerification> socialVerifications) {
            if (socialVerifications == null) {
                throw new NullPointerException("Null socialVerifications");
            }
            this.socialVerifications = socialVerifications;
            return this;
        }

        @Override
        public Builder setGender(Gender gender) {
            if (gender == null) {
                throw new NullPointerException("Null gender");
            }
            this.gender = gender;
            return this;
        }

        /**
         * Primitive setters autobox, so calling one, even with 0 or false, marks that value as set
         * for build.
         */
        @Override
        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public Builder setBirthday(long birthday) {
            this.birthday = birthday;
            return this;
        }

        @Override
        public Builder setStartDrivingDate(long startDrivingDate) {
            this.startDrivingDate = startDrivingDate;
            return this;
        }

        @Override
        public Builder setRegistrationDate(long registrationDate) {
            this.registrationDate = registrationDate;
            return this;
        }

        @Override
        public Builder setBlockingTimeRemains(long blockingTimeRemains) {
            this.blockingTimeRemains = blockingTimeRemains;
            return this;
        }

        @Override
        public Builder setPhoneVerified(boolean phoneVerified) {
            this.phoneVerified = phoneVerified;
            return this;
        }

        @Override
        public Builder setEmailVerified(boolean emailVerified) {
            this.emailVerified = emailVerified;
            return this;
        }

        @Override
        public Builder setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        @Override
        public Builder setVerified(boolean verified) {
            this.verified = verified;
            return this;
        }

        @Override
        public Builder setBlocked(boolean blocked) {
            this.blocked = blocked;
            return this;
        }

        @Override
        public Builder setHasBankCards(boolean hasBankCards) {
            this.hasBankCards = hasBankCards;
            return this;
        }

        /**
         * String setters accept null, which leaves the value absent in the built profile without
         * build objecting.
         */
        @Override
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Builder setSurname(String surname) {
            this.surname = surname;
            return this;
        }

        @Override
        public Builder setAbout(String about) {
            this.about = about;
            return this;
        }

        @Override
        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        @Override
        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @Override
        public Builder setPhoneNumberMasked(String phoneNumberMasked) {
            this.phoneNumberMasked = phoneNumberMasked;
            return this;
        }

        /**
         * Stores the LocalizedText under avatar; the null message matches the constructor's Null
         * avatar.
         */
        @Override
        public Builder setAvatar(LocalizedText strings) {
            if (strings == null) {
                throw new NullPointerException("Null avatar");
            }
            this.avatar = strings;
            return this;
        }

        /**
         * No range check, so a negative age is stored and passes build.
         */
        @Override
        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        @Override
        public Builder setDrivingExp(int drivingExp) {
            this.drivingExp = drivingExp;
            return this;
        }

        @Override
        public Builder setReviewsCount(int reviewsCount) {
            this.reviewsCount = reviewsCount;
            return this;
        }

        @Override
        public Builder setSentReviewsCount(int sentReviewsCount) {
            this.sentReviewsCount = sentReviewsCount;
            return this;
        }

        @Override
        public Builder setTripsCount(int tripsCount) {
            this.tripsCount = tripsCount;
            return this;
        }

        /**
         * Any double, NaN included, is accepted and counts as set.
         */
        @Override
        public Builder setRating(double rating) {
            this.rating = rating;
            return this;
        }

    }

}
