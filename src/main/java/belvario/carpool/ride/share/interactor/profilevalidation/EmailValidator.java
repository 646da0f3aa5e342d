/*
 * Classifies an email string as EMPTY when it is null or empty, INVALID when Android's
 * Patterns.EMAIL_ADDRESS does not match the entire string, and VALID otherwise.
 */
package belvario.carpool.ride.share.interactor.profilevalidation;

import android.util.Patterns;

import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.util.StringUtils;

public class EmailValidator {

  public ProfileValidationResult.ValidationStatus validateEmail(String value) {
    ProfileValidationResult.ValidationStatus status;
    if (StringUtils.isNullOrEmpty(value)) {
      status = ProfileValidationResult.ValidationStatus.EMPTY;
    } else if (!StringUtils.isNullOrEmpty(value) && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
      status = ProfileValidationResult.ValidationStatus.INVALID;
    } else {
      status = ProfileValidationResult.ValidationStatus.VALID;
    }
    return status;
  }

}
