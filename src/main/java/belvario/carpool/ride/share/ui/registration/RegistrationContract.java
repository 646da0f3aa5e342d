/*
 * Extends the profile presenter with registration actions: photo selection, submission, privacy
 * link and profile loading.
 */
package belvario.carpool.ride.share.ui.registration;

import belvario.carpool.ride.share.ui.profile.ProfileContract;

public interface RegistrationContract extends ProfileContract {

    void onPhotoSelected();

    void submitRegistration(long userId);

    void openPrivacyLink(String url);

    void loadProfile(long userId, String url);
}
