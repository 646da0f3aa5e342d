/*
 * Immutable per-field outcome of checking a profile form, in which each of seven fields is VALID,
 * EMPTY, INVALID or TOO_LONG. newBuilder marks every field VALID, so a validator only sets the
 * fields it finds wrong and leaves the rest alone.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileValidationResult {

    /**
     * All seven fields default to VALID, so a field the caller never sets reads as valid rather
     * than unset. A result built with no setters at all reports a fully valid form.
     */
    public static ProfileValidationResult.Builder newBuilder() {
        return new ProfileValidationResultValue.ProfileValidationResultBuilder()
                .setNameStatus(ValidationStatus.VALID)
                .setAvatarStatus(ValidationStatus.VALID)
                .setSurnameStatus(ValidationStatus.VALID)
                .setBirthdayStatus(ValidationStatus.VALID)
                .setEmailStatus(ValidationStatus.VALID)
                .setPhoneStatus(ValidationStatus.VALID)
                .setDescriptionStatus(ValidationStatus.VALID);
    }

    public abstract ValidationStatus getNameStatus();

    public abstract ValidationStatus getSurnameStatus();

    public abstract ValidationStatus getBirthdayStatus();

    public abstract ValidationStatus getAvatarStatus();

    public abstract ValidationStatus getEmailStatus();

    public abstract ValidationStatus getPhoneStatus();

    public abstract ValidationStatus getDescriptionStatus();

    public enum ValidationStatus {VALID, EMPTY, INVALID, TOO_LONG}

    public static abstract class Builder {
        public abstract Builder setNameStatus(ValidationStatus nameStatus);

        public abstract Builder setSurnameStatus(ValidationStatus surnameStatus);

        public abstract Builder setBirthdayStatus(ValidationStatus birthdayStatus);

        public abstract Builder setAvatarStatus(ValidationStatus avatarStatus);

        public abstract Builder setEmailStatus(ValidationStatus emailStatus);

        public abstract Builder setPhoneStatus(ValidationStatus phoneStatus);

        public abstract Builder setDescriptionStatus(ValidationStatus descriptionStatus);

        public abstract ProfileValidationResult build();
    }
}
