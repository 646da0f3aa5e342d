package belvario.carpool.ride.share.ui.profile;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;

import java.util.List;

/**
 * Edit-profile screen (route "edit_profile"): ProfileEditPresenter and ProfileEditActivity.
 */
public interface ProfileEditContract extends Lifecycle {

    /**
     * Validates the draft, warns about fields that need a new check, then saves.
     */
    void submitProfile();

    /**
     * The affected-fields warning was dismissed.
     */
    void onPhotoClick();

    /**
     * The affected-fields warning was accepted: the save goes on.
     */
    void onRetryClick();

    void onBackClick();

    /**
     * Opens the add-car screen.
     */
    void onHelpClick();

    /**
     * A new avatar was chosen.
     */
    void onTermsClick();

    void deleteItem(long itemId);

    void loadProfile(long profileId);

    void onBackPressed();

    interface View {
        void showLoading();

        void hideLoading();

        void showProgress();

        void hideProgress();

        void resetContent();

        void showProfileModel(ProfileModel profile);

        void showRidePreferences(List<RideSearchParams> cars);

        void showValidationErrors(ProfileValidationViewModel viewModel);

        void showAffectedFields(String fields);

        void showItemRemoved(long itemId);

        void showCarUsedError();
    }
}
