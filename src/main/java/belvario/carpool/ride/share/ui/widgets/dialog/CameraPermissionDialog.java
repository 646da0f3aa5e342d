/*
 * Camera variant of the permission settings dialog: it supplies the title resource and a text
 * provider whose four texts all come from fixed local string resources, and the base class uses
 * them to build the presenter and open the app settings.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.remoteconfig.ActionDialogTextProvider;

public class CameraPermissionDialog extends PermissionSettingsDialog {

    @Override
    protected int getTitleResId() {
        return R.string.camera_permission_clarify_dlg;
    }

    @Override
    protected ActionDialogTextProvider getRemoteConfig() {
        // Each getter reads its string only when called, through the fragment's getString, so the
        // fragment must be attached to a context at that time.
        return new ActionDialogTextProvider() {
            @Override
            public String getActionText() {
                return getString(R.string.camera_settings_dlg_cancel_btn);
            }

            @Override
            public String getTitle() {
                return getString(R.string.camera_settings_dlg_title);
            }

            @Override
            public String getText() {
                return getString(R.string.camera_settings_dlg_message);
            }

            @Override
            public String getButtonText() {
                return getString(R.string.camera_settings_dlg_ok_btn);
            }
        };
    }

    public static void show(FragmentManager manager) {
        DialogProvider.showFragment(new CameraPermissionDialog(), "camera_permission_settings_dialog", 0, manager);
    }
}
