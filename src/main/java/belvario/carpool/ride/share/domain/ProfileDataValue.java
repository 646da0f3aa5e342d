/*
 * Holds an immutable user profile of ten values, with value equality, hashing, a readable string
 * and a builder for copying with changes. Gender, avatar, pickedAvatar and cars must be non-null;
 * name, surname, about and email may be null, and the two dates are primitive longs. Fields are
 * exposed under other accessor names: surname through lastName(), about through email(), avatar
 * through phone(), pickedAvatar through avatarUrl(), birthday through createdAt(),
 * startDrivingDate through updatedAt(), email through bio() and cars through ridePreferences().
 * equals, the builder's copy constructor and its setters follow this same pairing.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

abstract class ProfileDataValue extends NewProfileData {
    private final String name;
    private final String surname;
    private final Profile.Gender gender;
    private final String about;
    private final String avatar;
    private final String pickedAvatar;
    private final long birthday;
    private final long startDrivingDate;
    private final String email;
    private final List<RideSearchParams> cars;

    /**
     * The checks on gender, avatar, pickedAvatar and cars throw a NullPointerException naming the
     * field; the other references are stored even when null. The cars list is kept as passed, not
     * copied, so later changes made through the caller's reference show up in ridePreferences(),
     * equals and hashCode.
     */
    ProfileDataValue(String name, String surname, Profile.Gender gender, String about, String avatar,
            String pickedAvatar, long birthday, long startDrivingDate, String email, List<RideSearchParams> cars) {
        this.name = name;
        this.surname = surname;
        if (gender == null) {
            throw new NullPointerException("Null gender");
        }
        this.gender = gender;
        this.about = about;
        if (avatar == null) {
            throw new NullPointerException("Null avatar");
        }
        this.avatar = avatar;
        if (pickedAvatar == null) {
            throw new NullPointerException("Null pickedAvatar");
        }
        this.pickedAvatar = pickedAvatar;
        this.birthday = birthday;
        this.startDrivingDate = startDrivingDate;
        this.email = email;
        if (cars == null) {
            throw new NullPointerException("Null cars");
        }
        this.cars = cars;
    }

    @Override
    public Profile.Gender gender() {
        return gender;
    }

    @Override
    public String email() {
        return about;
    }

    @Override
    public String phone() {
        return avatar;
    }

    @Override
    public String avatarUrl() {
        return pickedAvatar;
    }

    @Override
    public long createdAt() {
        return birthday;
    }

    @Override
    public long updatedAt() {
        return startDrivingDate;
    }

    @Override
    public String bio() {
        return email;
    }

    @Override
    public List<RideSearchParams> ridePreferences() {
        return cars;
    }

    /**
     * Creates a new builder based on this instance.
     *
     * @return A new builder based on this instance.
     */
    @Override
    public NewProfileData.UserProfileBuilder toBuilder() {
        return new ProfileDataValue.Builder(this);
    }

    @Override
    public String lastName() {
        return surname;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the NewProfileData accessors, not the concrete class, so any NewProfileData
        // whose accessors return matching values is equal. Each field is paired with the same
        // accessor the builder's copy constructor reads it from.
        if (o instanceof NewProfileData) {
            NewProfileData other = (NewProfileData) o;
            // Nullable fields use the null-aware form; gender, avatar, pickedAvatar and cars are
            // dereferenced directly, which cannot throw because the constructor rejected null for
            // them.
            return (name == null ? other.name() == null : name.equals(other.name()))
                    && (surname == null ? other.lastName() == null : surname.equals(other.lastName()))
                    && gender.equals(other.gender())
                    && (about == null ? other.email() == null : about.equals(other.email()))
                    && avatar.equals(other.phone())
                    && pickedAvatar.equals(other.avatarUrl()) && birthday == other.createdAt()
                    && startDrivingDate == other.updatedAt()
                    && (email == null ? other.bio() == null : email.equals(other.bio()))
                    && cars.equals(other.ridePreferences());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the ten fields in the order equals compares them, each step multiplying by 1000003
        // and XORing in the next field's hash; a null field adds 0 and each long adds its high and
        // low 32 bits XORed, so a birthday of 0 adds 0 while 1L<<32 adds 1.
        return ((((((((((name == null ? 0 : name.hashCode()) ^ 1000003) * 1000003
                ^ (surname == null ? 0 : surname.hashCode())) * 1000003 ^ gender.hashCode()) * 1000003
                ^ (about == null ? 0 : about.hashCode())) * 1000003 ^ avatar.hashCode()) * 1000003
                ^ pickedAvatar.hashCode()) * 1000003 ^ (int) (birthday >>> 32 ^ birthday)) * 1000003
                ^ (int) (startDrivingDate >>> 32 ^ startDrivingDate)) * 1000003
                ^ (email != null ? email.hashCode() : 0)) * 1000003 ^ cars.hashCode();
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "NewProfileData{name=" + name + ", surname=" + surname + ", gender=" + gender + ", about=" + about
                + ", avatar=" + avatar + ", pickedAvatar=" + pickedAvatar + ", birthday=" + birthday
                + ", startDrivingDate=" + startDrivingDate + ", email=" + email + ", cars=" + cars + "}";
    }

    static final class Builder extends NewProfileData.UserProfileBuilder {
        private String name;
        private String surname;
        private Profile.Gender gender;
        private String about;
        private String avatar;
        private String pickedAvatar;
        /**
         * Boxed Long so build can tell an unset date from a date of 0.
         */
        private Long birthday;
        private Long startDrivingDate;
        private String email;
        private List<RideSearchParams> cars;

        Builder() {
        }

        /**
         * Reading each field from its paired accessor lets toBuilder().build() round-trip; the
         * references, including the cars list, are shared rather than copied.
         */
        private Builder(NewProfileData source) {
            name = source.name();
            surname = source.lastName();
            gender = source.gender();
            about = source.email();
            avatar = source.phone();
            pickedAvatar = source.avatarUrl();
            birthday = source.createdAt();
            startDrivingDate = source.updatedAt();
            email = source.bio();
            cars = source.ridePreferences();
        }

        @Override
        public NewProfileData build() {
            // Only the six required properties are checked, and name, surname, about and email may
            // stay null; with only gender set, the message is "Missing required properties: avatar
            // pickedAvatar birthday startDrivingDate cars".
            String missing = "";
            if (gender == null) {
                missing = missing + " gender";
            }
            if (avatar == null) {
                missing = missing + " avatar";
            }
            if (pickedAvatar == null) {
                missing = missing + " pickedAvatar";
            }
            if (birthday == null) {
                missing = missing + " birthday";
            }
            if (startDrivingDate == null) {
                missing = missing + " startDrivingDate";
            }
            if (cars == null) {
                missing = missing + " cars";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the values in the same order this class's constructor takes them, unboxing
            // the two dates that the checks above guarantee are set.
            return new UserProfile(name, surname, gender, about, avatar, pickedAvatar, birthday,
                    startDrivingDate, email, cars);
        }

        @Override
        public NewProfileData.UserProfileBuilder ridePreferences(List<RideSearchParams> cars) {
            // The required reference setters (ridePreferences, gender, phone and avatarUrl) reject
            // null at once, so a null shows up here rather than as a missing property in build.
            if (cars == null) {
                throw new NullPointerException("Null cars");
            }
            this.cars = cars;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder gender(Profile.Gender gender) {
            if (gender == null) {
                throw new NullPointerException("Null gender");
            }
            this.gender = gender;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder createdAt(long value) {
            birthday = value;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder updatedAt(long value) {
            startDrivingDate = value;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder lastName(String surname) {
            this.surname = surname;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder email(String about) {
            // Accepts null, since about is optional in build and compared null-aware in equals.
            this.about = about;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder phone(String avatar) {
            if (avatar == null) {
                throw new NullPointerException("Null avatar");
            }
            this.avatar = avatar;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder avatarUrl(String pickedAvatar) {
            if (pickedAvatar == null) {
                throw new NullPointerException("Null pickedAvatar");
            }
            this.pickedAvatar = pickedAvatar;
            return this;
        }

        @Override
        public NewProfileData.UserProfileBuilder bio(String email) {
            this.email = email;
            return this;
        }
    }
}
