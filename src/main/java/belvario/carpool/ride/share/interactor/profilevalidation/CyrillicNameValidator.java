/*
 * Checks a new profile's first and last name for a minimum length and Cyrillic-only characters,
 * and runs two presence checks through toStatus. The four statuses are collected in a
 * ProfileValidationResult, and every check here applies unconditionally.
 */
package belvario.carpool.ride.share.interactor.profilevalidation;

import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.ProfileValidationResult.ValidationStatus;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.regex.Pattern;

public class CyrillicNameValidator extends ProfileValidatorBase {

  private static final Pattern cyrillicPattern = Pattern.compile("[а-яА-ЯёЁ -]+");

  /**
   * Length is checked first, so a blank or one-character value reports EMPTY rather than INVALID.
   * For example, " б " trims to one character and gives EMPTY, while "ab" passes the length check
   * and gives INVALID.
   */
  private ValidationStatus validateName(String value) {
    final boolean hasValidLength = hasValidLength(value);
    if (!hasValidLength) {
      return ValidationStatus.EMPTY;
    }

    final boolean isCyrillic = matchesCyrillic(value);
    if (!isCyrillic) {
      return ValidationStatus.INVALID;
    }
    return ValidationStatus.VALID;
  }

  private boolean hasValidLength(String value) {
    // Length is measured after trim, but the pattern sees the untrimmed value; surrounding spaces
    // still match because the character class includes a space.
    return !StringUtils.isNullOrEmpty(value) && value.trim().length() >= 2;
  }

  private boolean matchesCyrillic(String value) {
    return cyrillicPattern.matcher(value).matches();
  }

  private ValidationStatus validateFirstName(NewProfileData profile) {
    return validateName(profile.name());
  }

  private ValidationStatus validateLastName(NewProfileData profile) {
    return validateName(profile.lastName());
  }

  private ValidationStatus validateBirthday(NewProfileData profile) {
    return toStatus(!hasBirthday(profile));
  }

  private ValidationStatus validateMiddleName(NewProfileData profile) {
    return toStatus(!hasMiddleName(profile));
  }

  @Override
  public ProfileValidationResult validate(NewProfileData profile) {
    return ProfileValidationResult.newBuilder()
        .setNameStatus(validateFirstName(profile))
        .setSurnameStatus(validateLastName(profile))
        .setBirthdayStatus(validateBirthday(profile))
        .setAvatarStatus(validateMiddleName(profile))
        .build();
  }
}
