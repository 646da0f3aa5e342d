/*
 * Immutable holder of seven ValidationStatus values for profile fields, built through
 * ProfileValidationResultBuilder. Each builder setter rejects null, build reports every unset
 * property in one IllegalStateException, and the private constructor stores the seven values. The
 * accessors, equals, hashCode and toString use all seven. equals accepts any
 * ProfileValidationResult and compares field by field through the matching accessor.
 */
package belvario.carpool.ride.share.domain;

final class ProfileValidationResultValue extends ProfileValidationResult {

    private final ValidationStatus name;
    private final ValidationStatus surname;
    private final ValidationStatus birthday;
    private final ValidationStatus avatar;
    private final ValidationStatus gender;
    private final ValidationStatus email;
    private final ValidationStatus about;

    private ProfileValidationResultValue(
            ValidationStatus name,
            ValidationStatus surname,
            ValidationStatus birthday,
            ValidationStatus avatar,
            ValidationStatus gender,
            ValidationStatus email,
            ValidationStatus about) {
        this.name = name;
        this.surname = surname;
        this.birthday = birthday;
        this.avatar = avatar;
        this.gender = gender;
        this.email = email;
        this.about = about;
    }

    @Override
    public ValidationStatus getNameStatus() {
        return name;
    }

    @Override
    public ValidationStatus getSurnameStatus() {
        return surname;
    }

    @Override
    public ValidationStatus getBirthdayStatus() {
        return birthday;
    }

    @Override
    public ValidationStatus getAvatarStatus() {
        return avatar;
    }

    /**
     * Returns the field named gender; setEmailStatus in the builder is what fills it.
     */
    @Override
    public ValidationStatus getEmailStatus() {
        return gender;
    }

    /**
     * Returns the field named email; setPhoneStatus in the builder is what fills it.
     */
    @Override
    public ValidationStatus getPhoneStatus() {
        return email;
    }

    @Override
    public ValidationStatus getDescriptionStatus() {
        return about;
    }

    /**
     * Any ProfileValidationResult can be equal to this one when its seven accessors return equal
     * statuses. Fields pair with accessors as in the getters above, so gender is compared with
     * getEmailStatus and email with getPhoneStatus.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileValidationResult) {
            ProfileValidationResult that = (ProfileValidationResult) o;
            return (this.name.equals(that.getNameStatus()))
                    && (this.surname.equals(that.getSurnameStatus()))
                    && (this.birthday.equals(that.getBirthdayStatus()))
                    && (this.avatar.equals(that.getAvatarStatus()))
                    && (this.gender.equals(that.getEmailStatus()))
                    && (this.email.equals(that.getPhoneStatus()))
                    && (this.about.equals(that.getDescriptionStatus()));
        }
        return false;
    }

    /**
     * Mixes the seven statuses in declaration order. Starting from h = 1, the first step yields
     * 1000003 ^ name.hashCode(), and each later field is folded in the same multiply-then-XOR way.
     */
    @Override public int hashCode() {
        int h = 1;
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.surname.hashCode();
            h *= 1000003;
            h ^= this.birthday.hashCode();
            h *= 1000003;
            h ^= this.avatar.hashCode();
            h *= 1000003;
            h ^= this.gender.hashCode();
            h *= 1000003;
            h ^= this.email.hashCode();
            h *= 1000003;
            h ^= this.about.hashCode();
        return h;
    }

    /**
     * The labels are the field names, so the status returned by getEmailStatus prints as gender
     * and the one from getPhoneStatus prints as email.
     */
    @Override public String toString() {
        return "ProfileValidationResult{"
                + "name=" + name
                + ", surname=" + surname
                + ", birthday=" + birthday
                + ", avatar=" + avatar
                + ", gender=" + gender
                + ", email=" + email
                + ", about=" + about
                + "}";
    }

    /**
     * Mutable builder in which every property starts null and must be set before build. A later
     * call to the same setter overwrites the earlier value.
     */
    static final class ProfileValidationResultBuilder extends ProfileValidationResult.Builder {
        private ValidationStatus name;
        private ValidationStatus surname;
        private ValidationStatus birthday;
        private ValidationStatus avatar;
        private ValidationStatus gender;
        private ValidationStatus email;
        private ValidationStatus about;
        @Override
        public ProfileValidationResult build() {
            // Each unset property adds its name after a space. For example, with only avatar and
            // about unset, the message is Missing required properties: avatar about.
            String missing = "";
            if (name == null) {
                missing += " name";
            }
            if (surname == null) {
                missing += " surname";
            }
            if (birthday == null) {
                missing += " birthday";
            }
            if (avatar == null) {
                missing += " avatar";
            }
            if (gender == null) {
                missing += " gender";
            }
            if (email == null) {
                missing += " email";
            }
            if (about == null) {
                missing += " about";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All seven values are non-null here, because any unset one made build throw above.
            return new ProfileValidationResultValue(
                    name,
                    surname,
                    birthday,
                    avatar,
                    gender,
                    email,
                    about);
        }
        /**
         * Each setter throws NullPointerException naming the field as soon as it gets a null, so a
         * null never reaches build. It returns this so calls can be chained.
         */
        @Override
        public Builder setNameStatus(ValidationStatus name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }
        @Override
        public Builder setSurnameStatus(ValidationStatus surname) {
            if (surname == null) {
                throw new NullPointerException("Null surname");
            }
            this.surname = surname;
            return this;
        }
        @Override
        public Builder setBirthdayStatus(ValidationStatus birthday) {
            if (birthday == null) {
                throw new NullPointerException("Null birthday");
            }
            this.birthday = birthday;
            return this;
        }
        @Override
        public Builder setAvatarStatus(ValidationStatus avatar) {
            if (avatar == null) {
                throw new NullPointerException("Null avatar");
            }
            this.avatar = avatar;
            return this;
        }
        /**
         * setEmailStatus stores into the gender field and setPhoneStatus stores into email.
         * getEmailStatus and getPhoneStatus read those same fields back.
         */
        @Override
        public Builder setEmailStatus(ValidationStatus gender) {
            if (gender == null) {
                throw new NullPointerException("Null gender");
            }
            this.gender = gender;
            return this;
        }
        @Override
        public Builder setPhoneStatus(ValidationStatus email) {
            if (email == null) {
                throw new NullPointerException("Null email");
            }
            this.email = email;
            return this;
        }
        @Override
        public Builder setDescriptionStatus(ValidationStatus about) {
            if (about == null) {
                throw new NullPointerException("Null about");
            }
            this.about = about;
            return this;
        }
    }

}
