/*
 * Assigns the given SettingsView to the activity's package-visible view field.
 */
package belvario.carpool.ride.share.ui.settings;

public final class SettingsActivityInjector {
    public static void injectView(SettingsActivity activity, SettingsView settingsView) {
        activity.view = settingsView;
    }
}
