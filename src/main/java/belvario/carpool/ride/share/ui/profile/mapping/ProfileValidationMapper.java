/*
 * Turns a ProfileValidationResult into a ProfileValidationViewModel with one error message per
 * failing field. Each field status is checked on its own. Messages come either from helpers
 * inherited from RequiredFieldMessages or directly from the string provider it exposes. A status
 * matching none of the checked cases leaves that field's error unset.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;

public class ProfileValidationMapper extends RequiredFieldMessages {

    public ProfileValidationMapper(final ResourceProvider resourceProvider) {
        super(resourceProvider);
    }

    @Override
    public ProfileValidationViewModel map(final ProfileValidationResult result) {
        final ProfileValidationViewModel.ProfileValidationViewModelBuilder viewModel
                = ProfileValidationViewModel.builder();

        // Only EMPTY and INVALID are handled here; other statuses pass through the switch with no
        // error. A null status would make the enum switch throw NullPointerException.
        switch (result.getNameStatus()) {
            case EMPTY:
                setNameError(viewModel);
                break;
            case INVALID:
                viewModel.setNameError(
                        getStringProvider()
                                .getString(
                                        R.string.name_invalid
                                )
                );
                break;
        }
        switch (result.getSurnameStatus()) {
            case EMPTY:
                setSurnameError(viewModel);
                break;
            case INVALID:
                viewModel.setSurnameError(
                        getStringProvider()
                                .getString(
                                        R.string.surname_invalid
                                )
                );
                break;
        }
        if (result.getPhoneStatus() == ProfileValidationResult.ValidationStatus.EMPTY) {
            viewModel.setGenderError(
                    getStringProvider()
                            .getString(
                                    R.string.gender_required_text
                            )
            );
        }
        // Birthday and avatar errors are raised only for EMPTY, through the inherited setters.
        if (result.getBirthdayStatus() == ProfileValidationResult.ValidationStatus.EMPTY) {
            setBirthdayError(viewModel);
        }
        // Email separates a missing value from a malformed one by using two different messages.
        switch (result.getEmailStatus()) {
            case EMPTY:
                viewModel.setEmailError(
                        getStringProvider()
                                .getString(
                                        R.string.email_required_text
                                )
                );
                break;
            case INVALID:
                viewModel.setEmailError(
                        getStringProvider()
                                .getString(
                                        R.string.invalid_email
                                )
                );
            default:
                break;
        }
        if (result.getAvatarStatus() == ProfileValidationResult.ValidationStatus.EMPTY) {
            setAvatarError(viewModel);
        }
        // Only a TOO_LONG description produces an error, with the number formatted into the
        // modify_description string.
        if (result.getDescriptionStatus() == ProfileValidationResult.ValidationStatus.TOO_LONG) {
            viewModel.setAboutError(
                    getStringProvider()
                            .getString(
                                    R.string.modify_description,
                                    1000
                            )
            );
        }
        return viewModel.build();
    }

}
