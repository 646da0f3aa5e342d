/*
 * Immutable ProfileModel holding seven strings and a gender, made only through its nested builder.
 * Each setter rejects null at once with NullPointerException, and build reports every field still
 * unset in one IllegalStateException. A built model therefore never holds a null field, which is
 * what lets equals and hashCode call methods on every field without null checks.
 */
package belvario.carpool.ride.share.ui.profile.model;

import belvario.carpool.ride.share.domain.Profile;

final class ProfileDigestViewModel extends ProfileModel {

    private final String name;
    private final String surname;
    private final String avatarUrl;
    private final String birthday;
    private final Profile.Gender gender;
    private final String email;
    private final String about;
    private final String driveSince;

    /**
     * Private, so the builder's build is the only caller; it passes the values in declaration
     * order, and swapping two String arguments here would still compile.
     */
    private ProfileDigestViewModel(String name, String surname, String avatarUrl, String birthday,
                 Profile.Gender gender, String email, String about, String driveSince) {
        this.name = name;
        this.surname = surname;
        this.avatarUrl = avatarUrl;
        this.birthday = birthday;
        this.gender = gender;
        this.email = email;
        this.about = about;
        this.driveSince = driveSince;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String getSurname() {
        return surname;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getBirthDay() {
        return birthday;
    }

    @Override
    public Profile.Gender getGender() {
        return gender;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getAbout() {
        return about;
    }

    /**
     * Returns the value stored as driveSince, which the builder's setPhoneNumber fills.
     */
    @Override
    public String getPhoneNumber() {
        return driveSince;
    }

    @Override
    public String toString() {
        return "ProfileDigestViewModel{" +
                "name=" + name +
                ", surname=" + surname +
                ", avatarUrl=" + avatarUrl +
                ", birthday=" + birthday +
                ", gender=" + gender +
                ", email=" + email +
                ", about=" + about +
                ", driveSince=" + driveSince +
                "}";
    }

    /**
     * Equal to any ProfileModel whose getters return the same eight values, with driveSince
     * compared against getPhoneNumber; if the other model returns null from a getter, the
     * comparison gives false instead of throwing, because String and enum equals return false for
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileModel) {
            ProfileModel that = (ProfileModel) o;
            return this.name.equals(that.name())
                    && this.surname.equals(that.getSurname())
                    && this.avatarUrl.equals(that.getAvatarUrl())
                    && this.birthday.equals(that.getBirthDay())
                    && this.gender.equals(that.getGender())
                    && this.email.equals(that.getEmail())
                    && this.about.equals(that.getAbout())
                    && this.driveSince.equals(that.getPhoneNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-xor fold over the fields in declaration order,
        // with no null guards since build rules nulls out.
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= surname.hashCode();
        h *= 1000003;
        h ^= avatarUrl.hashCode();
        h *= 1000003;
        h ^= birthday.hashCode();
        h *= 1000003;
        h ^= gender.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= about.hashCode();
        h *= 1000003;
        h ^= driveSince.hashCode();
        return h;
    }

    /**
     * Mutable builder with no synchronization; each field stays null until its setter runs, which
     * is how build detects what was never set.
     */
    static final class ProfileDigestViewModelBuilder extends ProfileModel.ProfileModelBuilder {
        private String name;
        private String surname;
        private String avatarUrl;
        private String birthday;
        private Profile.Gender gender;
        private String email;
        private String about;
        private String driveSince;

        @Override
        public ProfileModel build() {
            // Each missing field adds its name with a leading space; for example, leaving only
            // email and about unset gives "Missing required properties: email about".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.surname == null) {
                missing += " surname";
            }
            if (this.avatarUrl == null) {
                missing += " avatarUrl";
            }
            if (this.birthday == null) {
                missing += " birthday";
            }
            if (this.gender == null) {
                missing += " gender";
            }
            if (this.email == null) {
                missing += " email";
            }
            if (this.about == null) {
                missing += " about";
            }
            if (this.driveSince == null) {
                missing += " driveSince";
            }
            // An empty string means every field was set, and the check runs before the
            // constructor, so a partly filled model is never created.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ProfileDigestViewModel(this.name, this.surname, this.avatarUrl, this.birthday, this.gender, this.email, this.about, this.driveSince);
        }

        @Override
        public ProfileModel.ProfileModelBuilder setName(String name) {
            // Null is rejected at set time, so build's null tests catch only fields whose setter
            // was never called.
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public ProfileModel.ProfileModelBuilder setSurname(String surname) {
            if (surname == null) {
                throw new NullPointerException("Null surname");
            }
            this.surname = surname;
            return this;
        }

        @Override
        public ProfileModel.ProfileModelBuilder setAvatarUrl(String avatarUrl) {
            if (avatarUrl == null) {
                throw new NullPointerException("Null avatarUrl");
            }
            this.avatarUrl = avatarUrl;
            return this;
        }

        @Override
        public ProfileModel.ProfileModelBuilder setBirthDay(String birthday) {
            if (birthday == null) {
                throw new NullPointerException("Null birthday");
            }
            this.birthday = birthday;
            return this;
        }

        @Override
        public ProfileModel.ProfileModelBuilder setEmail(String email) {
            if (email == null) {
                throw new NullPointerException("Null email");
            }
            this.email = email;
            return this;
        }

        @Override
        public ProfileModel.ProfileModelBuilder setGender(Profile.Gender gender) {
            if (gender == null) {
                throw new NullPointerException("Null gender");
            }
            this.gender = gender;
            return this;
        }

        @Override
        public ProfileModel.ProfileModelBuilder setAbout(String about) {
            if (about == null) {
                throw new NullPointerException("Null about");
            }
            this.about = about;
            return this;
        }

        /**
         * Fills driveSince, the value getPhoneNumber returns; its error message names driveSince
         * rather than the phone number.
         */
        @Override
        public ProfileModel.ProfileModelBuilder setPhoneNumber(String driveSince) {
            if (driveSince == null) {
                throw new NullPointerException("Null driveSince");
            }
            this.driveSince = driveSince;
            return this;
        }
    }

}
