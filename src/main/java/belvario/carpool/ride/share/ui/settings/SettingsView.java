/*
 * Contract between the settings screen and its presenter. The top-level methods are the user
 * actions the presenter implements, and Callbacks lists the UI changes the presenter asks the
 * screen to make. It also extends Lifecycle.
 */
package belvario.carpool.ride.share.ui.settings;

import belvario.carpool.ride.share.base.Lifecycle;

public interface SettingsView extends Lifecycle {
    void openTermsOfService();

    void openWebLink();

    void openHelpCenter();

    void openFaq();

    void onCancelTapped();

    void toggleNotifications();

    void openAbout();

    void deleteAccount();

    void sendLogs();

    void openLicenses();

    void onCloseRequested();

    void onBackPressed();

    /**
     * Implemented by the screen and passed to SettingsPresenter's constructor. The presenter calls
     * these from its action handlers and from its subscription callbacks.
     */
    interface Callbacks {
        void showNotificationsChecked();

        void showNotificationsUnchecked();

        void showLoading();

        void dismissDialog();

        void showEnabledState();

        void hideEnabledState();

        void resetLoggedOutState();

        void showLogsSent();

        void showExtraOptions();

        void hideExtraOptions();

        void showDeleteProgress();

        void hideDeleteProgress();
    }
}
