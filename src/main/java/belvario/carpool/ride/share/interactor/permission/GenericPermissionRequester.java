/*
 * Runs a permission request flow for an arbitrary set of permissions and records under a
 * preference key whether the system dialog has been shown. requestPermission returns at once when
 * all permissions are granted. Otherwise checkSettingsPermission chooses between showing the
 * system dialog and sending the user to settings, and requestPermissionDialog sets the flag before
 * asking.
 */
package belvario.carpool.ride.share.interactor.permission;

import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Single;

public class GenericPermissionRequester  implements PermissionRequester {
    private final PermissionChecker permissionChecker;
    private final PreferenceStore preferenceStore;
    private final String[] permissions;
    private final String preferenceKey;


    public GenericPermissionRequester(PermissionChecker permissionChecker, PreferenceStore preferenceStore, String[] permissions, String preferenceKey) {
        this.permissionChecker = permissionChecker;
        this.preferenceStore = preferenceStore;
        this.permissions = permissions;
        this.preferenceKey = preferenceKey;
    }

    private Single<Boolean> arePermissionsGranted() {
        return permissionChecker.areGranted(permissions);
    }

    /**
     * The zipped value is true when ensure reports true or the dialog was never shown. A false
     * flag always leads to the dialog, a true flag with ensure false yields PERMISSION_SETTINGS,
     * and a true flag with ensure true shows the dialog again.
     */
    private Single<PermissionResult> checkSettingsPermission() {
        return Single.zip(
                preferenceStore.getBoolean(preferenceKey),
                permissionChecker.ensure(permissions),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean dialogShown, Boolean ensured) {
                        return ensured || !dialogShown;
                    }
                })
                .flatMap(new Func1<Boolean, Single<PermissionResult>>() {
                    @Override
                    public Single<PermissionResult> call(Boolean dialogShown) {
                        if (dialogShown) {
                            return requestPermissionDialog();
                        }
                        return Single.just(PermissionResult.PERMISSION_SETTINGS);
                    }
                });
    }

    /**
     * andThen subscribes to the permission request only after the flag write completes, so the
     * flag stays set even if the request is then denied.
     */
    private Single<PermissionResult> requestPermissionDialog() {
        return preferenceStore
                .putBoolean(preferenceKey, true)
                .andThen(permissionChecker.request(permissions))
                .flatMap(new Func1<Boolean, Single<PermissionResult>>() {
                    @Override
                    public Single<PermissionResult> call(Boolean isGranted) {
                        // A grant here is reported as new, which keeps it apart from
                        // PERMISSION_GRANTED_ALREADY in requestPermission.
                        return Single.just(isGranted ? PermissionResult.PERMISSION_GRANTED_NEW : PermissionResult.PERMISSION_DENIED);
                    }
                });
    }

    @Override
    public Single<PermissionResult> requestPermission() {
        return arePermissionsGranted()
                .flatMap(new Func1<Boolean, Single<PermissionResult>>() {
                    @Override
                    public Single<PermissionResult> call(Boolean isGranted) {
                        if (isGranted) {
                            return Single.just(PermissionResult.PERMISSION_GRANTED_ALREADY);
                        }
                        return checkSettingsPermission();
                    }
                });
    }
}
