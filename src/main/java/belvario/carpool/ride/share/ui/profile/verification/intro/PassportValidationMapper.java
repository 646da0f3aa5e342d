/*
 * Converts a ProfileValidationResult into a ProfileValidationViewModel of per-field error texts.
 * Each call starts a fresh builder and checks the name, surname, avatar and birthday statuses in
 * turn. Inherited helpers supply the shared empty-field messages, and the passport texts are
 * resolved through the inherited string provider.
 */
package belvario.carpool.ride.share.ui.profile.verification.intro;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.RequiredFieldMessages;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;

/**
 * Name and surname INVALID get passport-specific messages. Avatar and birthday are flagged only
 * when EMPTY.
 */
public class PassportValidationMapper extends RequiredFieldMessages {

  public PassportValidationMapper(ResourceProvider stringProvider) {
    super(stringProvider);
  }

  @Override
  public ProfileValidationViewModel map(ProfileValidationResult validationResult) {
    ProfileValidationViewModel.ProfileValidationViewModelBuilder errorModel
        = ProfileValidationViewModel.builder();
    // Any status other than EMPTY or INVALID leaves that field's error unset.
    switch (validationResult.getNameStatus()) {
      case EMPTY:
        setNameError(errorModel);
        break;
      case INVALID:
        // For example, a name status of INVALID yields the name_invalid_for_passport text, while
        // EMPTY uses the inherited helper message instead.
        errorModel.setNameError(getStringProvider().getString(R.string.name_invalid_for_passport));
        break;
    }
    switch (validationResult.getSurnameStatus()) {
      case EMPTY:
        setSurnameError(errorModel);
        break;
      case INVALID:
        errorModel.setSurnameError(getStringProvider().getString(R.string.surname_invalid_for_passport));
        break;
    }
    // An INVALID avatar or birthday produces no error in this mapper.
    if (validationResult.getAvatarStatus() == ProfileValidationResult.ValidationStatus.EMPTY) {
      setAvatarError(errorModel);
    }
    if (validationResult.getBirthdayStatus() == ProfileValidationResult.ValidationStatus.EMPTY) {
      setBirthdayError(errorModel);
    }
    return errorModel.build();
  }

}
