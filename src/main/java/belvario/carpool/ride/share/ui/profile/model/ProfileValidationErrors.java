/*
 * Immutable implementation of ProfileValidationViewModel with one error string for each of seven
 * profile fields, together with its builder. Each builder setter rejects null, and build() reports
 * every unset field in a single exception. ProfileValidationViewModel.builder() pre-sets all seven
 * fields, so builders obtained there always build. equals and hashCode dereference every field
 * directly and rely on that non-null guarantee.
 */
package belvario.carpool.ride.share.ui.profile.model;

final class ProfileValidationErrors extends ProfileValidationViewModel {
    private final String nameError;
    private final String surnameError;
    private final String avatarError;
    private final String birthDayError;
    private final String emailError;
    private final String genderError;
    private final String aboutError;

    /**
     * Private, so only the nested builder's build() creates instances, and only after checking
     * that all seven values are non-null.
     */
    private ProfileValidationErrors(String nameError, String surnameError, String avatarError, String birthDayError, String emailError, String genderError, String aboutError) {
        this.nameError = nameError;
        this.surnameError = surnameError;
        this.avatarError = avatarError;
        this.birthDayError = birthDayError;
        this.emailError = emailError;
        this.genderError = genderError;
        this.aboutError = aboutError;
    }

    @Override
    public String getNameError() {
        return this.nameError;
    }

    @Override
    public String getSurnameError() {
        return this.surnameError;
    }

    @Override
    public String getAvatarError() {
        return this.avatarError;
    }

    @Override
    public String getBirthDayError() {
        return this.birthDayError;
    }

    @Override
    public String getEmailError() {
        return this.emailError;
    }

    @Override
    public String getGenderError() {
        return this.genderError;
    }

    @Override
    public String getAboutError() {
        return this.aboutError;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ProfileValidationViewModel implementation, including ones from other
        // classes, and compares them through their getters. Null or another type returns false.
        if (!(o instanceof ProfileValidationViewModel)) {
            return false;
        }
        ProfileValidationViewModel that = (ProfileValidationViewModel) o;
        // Own fields are never null here. If another implementation returns null from a getter,
        // String.equals returns false rather than throwing.
        return this.nameError.equals(that.getNameError()) &&
                this.surnameError.equals(that.getSurnameError()) &&
                this.avatarError.equals(that.getAvatarError()) &&
                this.birthDayError.equals(that.getBirthDayError()) &&
                this.emailError.equals(that.getEmailError()) &&
                this.genderError.equals(that.getGenderError()) &&
                this.aboutError.equals(that.getAboutError());
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over the seven strings in declaration order, matching the fields that
        // equals compares. Swapping two fields' values changes the hash, even though the same
        // strings are present.
        int h = 1;
        h *= 1000003;
        h ^= this.nameError.hashCode();
        h *= 1000003;
        h ^= this.surnameError.hashCode();
        h *= 1000003;
        h ^= this.avatarError.hashCode();
        h *= 1000003;
        h ^= this.birthDayError.hashCode();
        h *= 1000003;
        h ^= this.emailError.hashCode();
        h *= 1000003;
        h ^= this.genderError.hashCode();
        h *= 1000003;
        h ^= this.aboutError.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Labels output with the abstract type name and lists the fields in declaration order.
        return "ProfileValidationViewModel{"
                + "nameError=" + this.nameError
                + ", surnameError=" + this.surnameError
                + ", avatarError=" + this.avatarError
                + ", birthDayError=" + this.birthDayError
                + ", emailError=" + this.emailError
                + ", genderError=" + this.genderError
                + ", aboutError=" + this.aboutError
                + "}";
    }

    /**
     * Fields start null, and null means "never set". The setters reject null arguments, so a null
     * field here can only come from a missing call, never from an explicit null.
     */
    static final class ProfileValidationErrorsBuilder extends ProfileValidationViewModelBuilder {
        private String nameError;
        private String surnameError;
        private String avatarError;
        private String birthDayError;
        private String emailError;
        private String genderError;
        private String aboutError;

        @Override
        public ProfileValidationViewModel build() {
            // Each unset field appends a space and its name. For example, if only nameError and
            // emailError were never set, the exception reads "Missing required properties:
            // nameError emailError".
            String missing = "";
            if (this.nameError == null) {
                missing += " nameError";
            }
            if (this.surnameError == null) {
                missing += " surnameError";
            }
            if (this.avatarError == null) {
                missing += " avatarError";
            }
            if (this.birthDayError == null) {
                missing += " birthDayError";
            }
            if (this.emailError == null) {
                missing += " emailError";
            }
            if (this.genderError == null) {
                missing += " genderError";
            }
            if (this.aboutError == null) {
                missing += " aboutError";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The argument order must match the private constructor's parameter order; all seven
            // values are Strings, so a swap would still compile.
            return new ProfileValidationErrors(this.nameError, this.surnameError, this.avatarError, this.birthDayError, this.emailError, this.genderError, this.aboutError);
        }

        /**
         * Package-private; ProfileValidationViewModel.builder() creates it in the same package.
         */
        ProfileValidationErrorsBuilder() {
        }

        @Override
        public ProfileValidationViewModelBuilder setNameError(String nameError) {
            // Throws NullPointerException at once, naming the field, instead of deferring the
            // failure to build(). The other setters follow the same pattern.
            if (nameError == null) {
                throw new NullPointerException("Null nameError");
            }
            // A later call overwrites an earlier one, so a builder pre-filled with defaults can
            // replace any of them.
            this.nameError = nameError;
            return this;
        }

        @Override
        public ProfileValidationViewModelBuilder setSurnameError(String surnameError) {
            if (surnameError == null) {
                throw new NullPointerException("Null surnameError");
            }
            this.surnameError = surnameError;
            return this;
        }

        @Override
        public ProfileValidationViewModelBuilder setAvatarError(String avatarError) {
            if (avatarError == null) {
                throw new NullPointerException("Null avatarError");
            }
            this.avatarError = avatarError;
            return this;
        }

        @Override
        public ProfileValidationViewModelBuilder setBirthDayError(String birthDayError) {
            if (birthDayError == null) {
                throw new NullPointerException("Null birthDayError");
            }
            this.birthDayError = birthDayError;
            return this;
        }

        @Override
        public ProfileValidationViewModelBuilder setEmailError(String emailError) {
            if (emailError == null) {
                throw new NullPointerException("Null emailError");
            }
            this.emailError = emailError;
            return this;
        }

        @Override
        public ProfileValidationViewModelBuilder setGenderError(String genderError) {
            if (genderError == null) {
                throw new NullPointerException("Null genderError");
            }
            this.genderError = genderError;
            return this;
        }

        @Override
        public ProfileValidationViewModelBuilder setAboutError(String aboutError) {
            if (aboutError == null) {
                throw new NullPointerException("Null aboutError");
            }
            this.aboutError = aboutError;
            return this;
        }
    }
}
