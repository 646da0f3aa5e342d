package belvario.carpool.ride.share.ui.settings;

import belvario.carpool.ride.share.base.Lifecycle2;

/**
 * Calls the settings screen forwards to its presenter. Callbacks runs the other way: the presenter
 * calls it to update the screen.
 */
public interface SettingsView extends Lifecycle2 {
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
