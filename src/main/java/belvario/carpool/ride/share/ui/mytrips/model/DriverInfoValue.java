/*
 * Concrete immutable DriverInfo holding all seventeen properties in final fields, together with
 * the Builder that DriverInfo.builder() returns. Values enter only through Builder: reference
 * setters for required properties reject null, build() rejects any required property left unset,
 * and only then does the private constructor store the values. Because of that, gender,
 * reviewStatus and the three appeal statuses are non-null in every instance. This is why equals
 * and hashCode dereference them directly, while avatarUrl, name, carInfo and socialNetworkInfo get
 * null checks.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;

final class DriverInfoValue extends DriverInfo {
    private final long userId;
    private final String avatarUrl;
    private final String name;
    private final int age;
    private final Profile.Gender gender;
    private final String carInfo;
    private final double rating;
    private final int votes;
    private final ReviewInfo.ReviewStatus reviewStatus;
    private final boolean passportVerified;
    private final boolean driverLicenceVerified;
    private final boolean carVerified;
    private final AppealStatus avatarAppealStatus;
    private final AppealStatus passportAppealStatus;
    private final AppealStatus profileInfoAppealStatus;
    private final SocialNetworkViewModel socialNetworkInfo;
    private final boolean verifiedByUsers;

    /**
     * Stores its arguments without checks, relying on the Builder to have enforced non-null for
     * required references. The parameter order here must match the argument order in build().
     * Several neighbouring parameters share a type, such as the three verification booleans and
     * the three AppealStatus values, so a swap would still compile.
     */
    private DriverInfoValue(
        long userId,
        String avatarUrl,
        String name,
        int age,
        Profile.Gender gender,
        String carInfo,
        double rating,
        int votes,
        ReviewInfo.ReviewStatus reviewStatus,
        boolean passportVerified,
        boolean driverLicenceVerified,
        boolean carVerified,
        AppealStatus avatarAppealStatus,
        AppealStatus passportAppealStatus,
        AppealStatus profileInfoAppealStatus,
        SocialNetworkViewModel socialNetworkInfo,
        boolean verifiedByUsers) {
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.carInfo = carInfo;
        this.rating = rating;
        this.votes = votes;
        this.reviewStatus = reviewStatus;
        this.passportVerified = passportVerified;
        this.driverLicenceVerified = driverLicenceVerified;
        this.carVerified = carVerified;
        this.avatarAppealStatus = avatarAppealStatus;
        this.passportAppealStatus = passportAppealStatus;
        this.profileInfoAppealStatus = profileInfoAppealStatus;
        this.socialNetworkInfo = socialNetworkInfo;
        this.verifiedByUsers = verifiedByUsers;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public Profile.Gender getGender() {
        return gender;
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public double getRating() {
        return rating;
    }

    @Override
    public ReviewInfo.ReviewStatus getReviewStatus() {
        return reviewStatus;
    }

    @Override
    public String getCarInfo() {
        return carInfo;
    }

    @Override
    public int getVotes() {
        return votes;
    }

    @Override
    public boolean isPassportVerified() {
        return passportVerified;
    }

    @Override
    public boolean isDriverLicenceVerified() {
        return driverLicenceVerified;
    }

    @Override
    public boolean isCarVerified() {
        return carVerified;
    }

    @Override
    public AppealStatus getAvatarAppealStatus() {
        return avatarAppealStatus;
    }

    @Override
    public AppealStatus getPassportAppealStatus() {
        return passportAppealStatus;
    }

    @Override
    public AppealStatus getProfileInfoAppealStatus() {
        return profileInfoAppealStatus;
    }

    @Override
    public SocialNetworkViewModel getSocialNetworkInfo() {
        return socialNetworkInfo;
    }

    @Override
    public boolean isVerifiedByUsers() {
        return verifiedByUsers;
    }

    /**
     * Equal to any DriverInfo, not only DriverInfoValue, whose getters return the same values. It
     * reads the other object only through its getters, so a different DriverInfo implementation
     * can compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DriverInfo) {
            DriverInfo that = (DriverInfo) o;
            // Nullable strings and socialNetworkInfo match when both are null or when equals
            // agrees. Rating compares the bit patterns from Double.doubleToLongBits, so NaN equals
            // NaN while 0.0 and -0.0 differ; this matches the bits hashCode uses.
            return (this.userId == that.getUserId())
                && ((this.avatarUrl == null) ? (that.getAvatarUrl() == null) : this.avatarUrl.equals(that.getAvatarUrl()))
                && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                && (this.age == that.getAge())
                && (this.gender.equals(that.getGender()))
                && ((this.carInfo == null) ? (that.getCarInfo() == null) : this.carInfo.equals(that.getCarInfo()))
                && (Double.doubleToLongBits(this.rating) == Double.doubleToLongBits(that.getRating()))
                && (this.votes == that.getVotes())
                && (this.reviewStatus.equals(that.getReviewStatus()))
                && (this.passportVerified == that.isPassportVerified())
                && (this.driverLicenceVerified == that.isDriverLicenceVerified())
                && (this.carVerified == that.isCarVerified())
                && (this.avatarAppealStatus.equals(that.getAvatarAppealStatus()))
                && (this.passportAppealStatus.equals(that.getPassportAppealStatus()))
                && (this.profileInfoAppealStatus.equals(that.getProfileInfoAppealStatus()))
                && ((this.socialNetworkInfo == null) ? (that.getSocialNetworkInfo() == null) : this.socialNetworkInfo.equals(that.getSocialNetworkInfo()))
                && (this.verifiedByUsers == that.isVerifiedByUsers());
        }
        return false;
    }

    /**
     * Starts at 1 and, for each property in field order, multiplies by 1000003 and XORs in that
     * property's hash, so objects equal under equals get equal hashes. Enum hashes are
     * identity-based, so the number can differ between runs of the process even for the same data.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // With userId 0, the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
        // Later multiplications overflow int and wrap silently, which only scrambles the hash.
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. For userId
        // 0x100000002 the halves are 1 and 2, the cast keeps 3, and 3 is mixed in.
        h ^= (int) ((userId >>> 32) ^ userId);
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= age;
        h *= 1000003;
        h ^= this.gender.hashCode();
        h *= 1000003;
        h ^= (carInfo == null) ? 0 : this.carInfo.hashCode();
        h *= 1000003;
        // Applies the same fold to the raw bits of rating, matching the bit comparison in equals.
        h ^= (int) ((Double.doubleToLongBits(rating) >>> 32) ^ Double.doubleToLongBits(rating));
        h *= 1000003;
        h ^= votes;
        h *= 1000003;
        h ^= this.reviewStatus.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= passportVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= driverLicenceVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= carVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= this.avatarAppealStatus.hashCode();
        h *= 1000003;
        h ^= this.passportAppealStatus.hashCode();
        h *= 1000003;
        h ^= this.profileInfoAppealStatus.hashCode();
        h *= 1000003;
        // A null socialNetworkInfo contributes 0, as do null avatarUrl, name and carInfo above.
        h ^= (socialNetworkInfo != null) ? socialNetworkInfo.hashCode() : 0;
        h *= 1000003;
        h ^= verifiedByUsers ? 1231 : 1237;
        return h;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Lists every field in constructor order. Null values print as the word null through
        // string concatenation, and rating uses Double's default formatting.
        return "DriverViewModel{"
            + "userId=" + userId + ", "
            + "avatarUrl=" + avatarUrl + ", "
            + "name=" + name + ", "
            + "age=" + age + ", "
            + "gender=" + gender + ", "
            + "carInfo=" + carInfo + ", "
            + "rating=" + rating + ", "
            + "votes=" + votes + ", "
            + "reviewStatus=" + reviewStatus + ", "
            + "passportVerified=" + passportVerified + ", "
            + "driverLicenceVerified=" + driverLicenceVerified + ", "
            + "carVerified=" + carVerified + ", "
            + "avatarAppealStatus=" + avatarAppealStatus + ", "
            + "passportAppealStatus=" + passportAppealStatus + ", "
            + "profileInfoAppealStatus=" + profileInfoAppealStatus + ", "
            + "socialNetworkInfo=" + socialNetworkInfo + ", "
            + "verifiedByUsers=" + verifiedByUsers
            + "}";
    }

    /**
     * Mutable collector behind DriverInfo.builder(). Fields use boxed types so that null means
     * never set, which is how build() tells an unset primitive property from one set to zero or
     * false.
     */
    static final class Builder extends DriverInfo.Builder {
        private Long userId;
        private Profile.Gender gender;
        private Integer age;
        private Double rating;
        private ReviewInfo.ReviewStatus reviewStatus;
        private String avatarUrl;
        private SocialNetworkViewModel socialNetworkInfo;
        private Integer votes;
        private Boolean passportVerified;
        private Boolean driverLicenceVerified;
        private Boolean carVerified;
        private Boolean verifiedByUsers;
        private String carInfo;
        private AppealStatus avatarAppealStatus;
        private AppealStatus passportAppealStatus;
        private AppealStatus profileInfoAppealStatus;
        private String name;

        /**
         * Accepts null, since socialNetworkInfo is optional and build() does not check it.
         */
        @Override
        public DriverInfo.Builder setSocialNetworkInfo(SocialNetworkViewModel socialNetworkInfo) {
            this.socialNetworkInfo = socialNetworkInfo;
            return this;
        }

        @Override
        public DriverInfo build() {
            // Gathers the name of each unset required property in a fixed order, then fails once,
            // so one exception reports all of them. For example, a builder missing age and votes
            // throws with "Missing required properties: age votes". Builders from
            // DriverInfo.builder() start with every checked property set, so this fires only for a
            // Builder created directly.
            String missing = "";
            if (userId == null) {
                missing += " userId";
            }
            if (age == null) {
                missing += " age";
            }
            if (gender == null) {
                missing += " gender";
            }
            if (rating == null) {
                missing += " rating";
            }
            if (votes == null) {
                missing += " votes";
            }
            if (reviewStatus == null) {
                missing += " reviewStatus";
            }
            if (passportVerified == null) {
                missing += " passportVerified";
            }
            if (driverLicenceVerified == null) {
                missing += " driverLicenceVerified";
            }
            if (carVerified == null) {
                missing += " carVerified";
            }
            if (avatarAppealStatus == null) {
                missing += " avatarAppealStatus";
            }
            if (passportAppealStatus == null) {
                missing += " passportAppealStatus";
            }
            if (profileInfoAppealStatus == null) {
                missing += " profileInfoAppealStatus";
            }
            if (verifiedByUsers == null) {
                missing += " verifiedByUsers";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes the stored wrappers. The checks above ensure none of the unboxed ones is
            // null, so unboxing cannot throw here. The builder keeps its values, so calling
            // build() again returns a separate, equal instance.
            return new DriverInfoValue(
                userId,
                avatarUrl,
                name,
                age,
                gender,
                carInfo,
                rating,
                votes,
                reviewStatus,
                passportVerified,
                driverLicenceVerified,
                carVerified,
                avatarAppealStatus,
                passportAppealStatus,
                profileInfoAppealStatus,
                socialNetworkInfo,
                verifiedByUsers);
        }

        @Override
        public DriverInfo.Builder setReviewStatus(ReviewInfo.ReviewStatus reviewStatus) {
            // Rejects null at the call rather than at build(), so the failure points at the caller
            // that passed it. The gender setter and the three appeal-status setters do the same.
            if (reviewStatus == null) {
                throw new NullPointerException("Null reviewStatus");
            }
            this.reviewStatus = reviewStatus;
            return this;
        }

        @Override
        public DriverInfo.Builder setUserId(long userId) {
            // Autoboxes the primitive, which marks the property as set even when the value is 0.
            this.userId = userId;
            return this;
        }

        @Override
        public DriverInfo.Builder setGender(Profile.Gender gender) {
            if (gender == null) {
                throw new NullPointerException("Null gender");
            }
            this.gender = gender;
            return this;
        }

        @Override
        public DriverInfo.Builder setPassportVerified(boolean passportVerified) {
            this.passportVerified = passportVerified;
            return this;
        }

        @Override
        public DriverInfo.Builder setDriverLicenceVerified(boolean driverLicenceVerified) {
            this.driverLicenceVerified = driverLicenceVerified;
            return this;
        }

        @Override
        public DriverInfo.Builder setCarVerified(boolean carVerified) {
            this.carVerified = carVerified;
            return this;
        }

        @Override
        public DriverInfo.Builder setVerifiedByUsers(boolean verifiedByUsers) {
            this.verifiedByUsers = verifiedByUsers;
            return this;
        }

        @Override
        public DriverInfo.Builder setAvatarAppealStatus(AppealStatus avatarAppealStatus) {
            if (avatarAppealStatus == null) {
                throw new NullPointerException("Null avatarAppealStatus");
            }
            this.avatarAppealStatus = avatarAppealStatus;
            return this;
        }

        @Override
        public DriverInfo.Builder setAvatarUrl(String avatarUrl) {
            // No null check: avatarUrl, name and carInfo are optional and may be stored as null.
            this.avatarUrl = avatarUrl;
            return this;
        }

        @Override
        public DriverInfo.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public DriverInfo.Builder setCarInfo(String carInfo) {
            this.carInfo = carInfo;
            return this;
        }

        @Override
        public DriverInfo.Builder setPassportAppealStatus(AppealStatus passportAppealStatus) {
            if (passportAppealStatus == null) {
                throw new NullPointerException("Null passportAppealStatus");
            }
            this.passportAppealStatus = passportAppealStatus;
            return this;
        }

        @Override
        public DriverInfo.Builder setAge(int age) {
            this.age = age;
            return this;
        }

        @Override
        public DriverInfo.Builder setVotes(int votes) {
            this.votes = votes;
            return this;
        }

        @Override
        public DriverInfo.Builder setProfileInfoAppealStatus(AppealStatus profileInfoAppealStatus) {
            if (profileInfoAppealStatus == null) {
                throw new NullPointerException("Null profileInfoAppealStatus");
            }
            this.profileInfoAppealStatus = profileInfoAppealStatus;
            return this;
        }

        @Override
        public DriverInfo.Builder setRating(double rating) {
            this.rating = rating;
            return this;
        }
    }
}
