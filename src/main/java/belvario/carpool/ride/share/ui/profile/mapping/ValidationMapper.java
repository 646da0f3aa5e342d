package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;

/**
 * Converts a domain validation result into per-field error texts for the profile form.
 */
public interface ValidationMapper {
    /**
     * Map result of validation to view model.
     * @param result Result of validation to interpret.
     * @return View model for validation errors.
     */
    ProfileValidationViewModel map(final ProfileValidationResult result);
}
