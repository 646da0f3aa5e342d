/*
 * Settings dialog for the storage permission, built on PermissionSettingsDialog. It supplies a
 * title resource and gets all four dialog texts from fixed string resources through an inline
 * ActionDialogTextProvider.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.remoteconfig.ActionDialogTextProvider;

public class StoragePermissionSettingsDialog extends PermissionSettingsDialog {
    public static void show(android.support.v4.app.FragmentManager fm) {
        DialogProvider.showFragment(new StoragePermissionSettingsDialog(), "storage_permission_settings_dialog", 0, fm);
    }

    @Override
    protected int getTitleResId() {
        return R.string.storage_permission_clarify_dlg;
    }

    @Override
    protected ActionDialogTextProvider getRemoteConfig() {
        // Each getter reads its string when called, so the fragment must be attached then. Note
        // the mapping: getActionText returns the cancel-button string and getButtonText returns
        // the ok-button string.
        return new ActionDialogTextProvider() {
            @Override
            public String getTitle() {
                return StoragePermissionSettingsDialog.this.getString(R.string.storage_settings_dlg_title);
            }
            @Override
            public String getText() {
                return StoragePermissionSettingsDialog.this.getString(R.string.storage_settings_dlg_message);
            }
            @Override
            public String getActionText() {
                return StoragePermissionSettingsDialog.this.getString(R.string.storage_settings_dlg_cancel_btn);
            }
            @Override
            public String getButtonText() {
                return StoragePermissionSettingsDialog.this.getString(R.string.storage_settings_dlg_ok_btn);
            }
        };
    }
}
