/*
 * Abstract validation view model with one error string for each of seven profile fields: name,
 * surname, avatar, birth day, email, gender and about. builder() returns the
 * ProfileValidationErrors builder with every field set to an empty string. EMPTY is built from
 * those defaults.
 */
package belvario.carpool.ride.share.ui.profile.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileValidationViewModel {
    /**
     * Initialised during class loading by calling builder().build(), so it holds the seven default
     * values.
     */
    public static final ProfileValidationViewModel EMPTY = ProfileValidationViewModel.builder().build();

    /**
     * Every setter is called up front, so build() never reports missing properties for builders
     * obtained here. Callers only overwrite the fields that have errors.
     */
    public static ProfileValidationViewModelBuilder builder() {
        return new ProfileValidationErrors.ProfileValidationErrorsBuilder()
                .setNameError("")
                .setSurnameError("")
                .setAvatarError("")
                .setBirthDayError("")
                .setEmailError("")
                .setGenderError("")
                .setAboutError("");
    }

    public abstract String getNameError();

    public abstract String getSurnameError();

    public abstract String getAvatarError();

    public abstract String getBirthDayError();

    public abstract String getEmailError();

    public abstract String getGenderError();

    public abstract String getAboutError();

    /**
     * Setters return the builder for chaining. The implementation rejects null arguments with
     * NullPointerException.
     */
    public static abstract class ProfileValidationViewModelBuilder {
        public abstract ProfileValidationViewModel build();

        public abstract ProfileValidationViewModelBuilder setNameError(String nameError);

        public abstract ProfileValidationViewModelBuilder setSurnameError(String surnameError);

        public abstract ProfileValidationViewModelBuilder setAvatarError(String avatarError);

        public abstract ProfileValidationViewModelBuilder setBirthDayError(String birthDayError);

        public abstract ProfileValidationViewModelBuilder setEmailError(String emailError);

        public abstract ProfileValidationViewModelBuilder setGenderError(String genderError);

        public abstract ProfileValidationViewModelBuilder setAboutError(String aboutError);
    }
}
