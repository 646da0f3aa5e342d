/*
 * Validates new profile data against remotely configured requirements. Each required flag from
 * ProfileConfig decides whether a missing value is EMPTY or accepted, and names must also consist
 * only of allowed characters. validate runs seven independent checks and stores each status in its
 * own slot of the result. The config is consulted on every call, so flag changes apply to the next
 * validation without rebuilding the validator.
 */
package belvario.carpool.ride.share.interactor.profilevalidation;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.ProfileValidationResult.ValidationStatus;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.regex.Pattern;

public class LatinNameValidator extends ProfileValidatorBase {
  /**
   * matches() requires every character of the value to fall in this class, which is built from
   * Unicode letters, combining marks, whitespace and the listed punctuation.
   */
  private final Pattern namePattern = Pattern.compile("[\\p{L}\\p{M}-'\\s]+");

  private final ProfileConfig remoteConfig;
  private final EmailValidator emailValidator;

  public LatinNameValidator(ProfileConfig remoteConfig, EmailValidator emailValidator) {
    super();
    this.remoteConfig = remoteConfig;
    this.emailValidator = emailValidator;
  }

  /**
   * An empty value that is not required is VALID. A non-empty value is INVALID only when a
   * character falls outside namePattern, whether or not the field is required.
   */
  private ValidationStatus validateName(String value, boolean isRequired) {
    if (isRequired && StringUtils.isNullOrEmpty(value)) {
      return ValidationStatus.EMPTY;
    } else if (!StringUtils.isNullOrEmpty(value) && hasInvalidCharacters(value)) {
      return ValidationStatus.INVALID;
    } else {
      return ValidationStatus.VALID;
    }
  }

  private boolean hasInvalidCharacters(String value) {
    return !namePattern.matcher(value).matches();
  }

  /**
   * Null counts as length 0; a 1001-character value gives TOO_LONG, while exactly 1000 characters
   * is VALID.
   */
  private ValidationStatus validateMaxLength(NewProfileData profile) {
    String value = profile.email();
    int length = value == null ? 0 : value.length();
    if (length > 1000) {
      return ValidationStatus.TOO_LONG;
    }
    return ValidationStatus.VALID;
  }

  private ValidationStatus validateFirstName(NewProfileData profile) {
    return validateName(profile.name(), remoteConfig.isNameRequired());
  }

  private ValidationStatus validateLastName(NewProfileData profile) {
    return validateName(profile.lastName(), remoteConfig.isSurnameRequired());
  }

  private ValidationStatus validateBirthday(NewProfileData profile) {
    return toStatus(remoteConfig.isBirthdayRequired() && !hasBirthday(profile));
  }

  private ValidationStatus validateMiddleName(NewProfileData profile) {
    return toStatus(remoteConfig.isAvatarRequired() && !hasMiddleName(profile));
  }

  /**
   * Reports EMPTY only when the config requires the field and the gender is UNKNOWN.
   */
  private ValidationStatus validateGender(NewProfileData profile) {
    return toStatus(remoteConfig.isGenderRequired()
            && profile.gender() == Profile.Gender.UNKNOWN);
  }

  /**
   * An EMPTY result is relaxed to VALID when the config does not require the field, but an INVALID
   * result is returned even when the field is optional.
   */
  private ValidationStatus validateEmail(NewProfileData profile) {
    ValidationStatus status =
            emailValidator.validateEmail(profile.bio());
    if (status == ValidationStatus.EMPTY && !remoteConfig.isEmailRequired()) {
      return ValidationStatus.VALID;
    }
    return status;
  }

  @Override
  public ProfileValidationResult validate(NewProfileData profile) {
    return ProfileValidationResult.newBuilder()
            .setNameStatus(validateFirstName(profile))
            .setSurnameStatus(validateLastName(profile))
            .setBirthdayStatus(validateBirthday(profile))
            .setAvatarStatus(validateMiddleName(profile))
            .setPhoneStatus(validateGender(profile))
            .setEmailStatus(validateEmail(profile))
            .setDescriptionStatus(validateMaxLength(profile))
            .build();
  }
}
