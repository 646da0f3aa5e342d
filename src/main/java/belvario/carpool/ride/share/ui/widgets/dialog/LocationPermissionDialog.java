/*
 * Uses the base permission-settings dialog, supplying this title resource and the texts from the
 * remote config's second action-dialog provider. The fixed tag means a repeated show replaces the
 * one already attached.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.remoteconfig.ActionDialogTextProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.util.ServiceLocator;

public class LocationPermissionDialog extends PermissionSettingsDialog {

    public static void show(FragmentManager fm) {
        DialogProvider.showFragment(new LocationPermissionDialog(),
                "location_permission_settings_dialog", 0, fm);
    }

    @Override
    protected int getTitleResId() {
        return R.string.geo_permission_clarify_dlg;
    }

    @Override
    protected ActionDialogTextProvider getRemoteConfig() {
        // The text provider is looked up through the service locator on each call rather than
        // cached.
        return ServiceLocator.from(getContext())
                .get(RemoteConfig.class)
                .getSecondActionDialogTextProvider();
    }
}
