package belvario.carpool.ride.share.interactor.permission2;

import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;

import rx.functions.d;
import rx.functions.e;
import rx.g;

/**
 * Same flow as LocationPermissionRequester for any permission set, but with no location service
 * check, so a grant maps directly to a granted result.
 */
public class GenericPermissionRequester  implements PermissionRequester {
    private final PermissionChecker permissionChecker;
    private final PreferenceStore preferenceStore;
    private final String[] permissions;
    private final String preferenceKey;


    /**
     * preferenceKey stores the shown-flag. Requesters sharing a key share that flag, so a request
     * through one changes the settings decision of the other.
     */
    public GenericPermissionRequester(PermissionChecker permissionChecker, PreferenceStore preferenceStore, String[] permissions, String preferenceKey) {
        this.permissionChecker = permissionChecker;
        this.preferenceStore = preferenceStore;
        this.permissions = permissions;
        this.preferenceKey = preferenceKey;
    }

    private g<Boolean> arePermissionsGranted() {
        return permissionChecker.areGranted(permissions);
    }

    private g<PermissionResult> checkSettingsPermission() {
        return g.a(
                preferenceStore.getBoolean(preferenceKey),
                permissionChecker.ensure(permissions),
                new e<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean g(Boolean dialogShown, Boolean ensured) {
                        // Same rule as the location flow: only a set flag with ensure false yields
                        // PERMISSION_SETTINGS. The next step receives this combined value.
                        return ensured || !dialogShown;
                    }
                })
                .n(new d<Boolean, g<PermissionResult>>() {
                    @Override
                    public g<PermissionResult> av(Boolean dialogShown) {
                        if (dialogShown) {
                            return requestPermissionDialog();
                        }
                        return g.bV(PermissionResult.PERMISSION_SETTINGS);
                    }
                });
    }

    private g<PermissionResult> requestPermissionDialog() {
        // The flag is written in the same chain as the request, so later calls that find it set
        // can fall back to PERMISSION_SETTINGS.
        return preferenceStore
                .putBoolean(preferenceKey, true)
                .c(permissionChecker.request(permissions))
                .n(new d<Boolean, g<PermissionResult>>() {
                    @Override
                    public g<PermissionResult> av(Boolean isGranted) {
                        return g.bV(isGranted ? PermissionResult.PERMISSION_GRANTED_NEW : PermissionResult.PERMISSION_DENIED);
                    }
                });
    }

    @Override
    public g<PermissionResult> requestPermission() {
        return arePermissionsGranted()
                .n(new d<Boolean, g<PermissionResult>>() {
                    @Override
                    public g<PermissionResult> av(Boolean isGranted) {
                        if (isGranted) {
                            return g.bV(PermissionResult.PERMISSION_GRANTED_ALREADY);
                        }
                        return checkSettingsPermission();
                    }
                });
    }
}
