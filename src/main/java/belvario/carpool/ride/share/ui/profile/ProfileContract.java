package belvario.carpool.ride.share.ui.profile;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

/**
 * Shared contract of the screens that show and edit the user's own profile fields (registration,
 * the passport intro form): the presenter follows the screen lifecycle, the view shows the profile,
 * its validation errors and the loading states.
 */
public interface ProfileContract extends Lifecycle {

    interface ProfileView {
        /**
         * The profile to show; a ProfileModel.
         */
        void showProfile(Object profile);

        void showValidationErrors(ProfileValidationViewModel viewModel);

        void showEmptyState(EmptyView.Type type);

        void showLoading();

        void hideLoading();

        void hideContent();

        /**
         * Blocking progress over the screen while a change is saved.
         */
        void showProgress();

        void hideProgress();
    }
}
