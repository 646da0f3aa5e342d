package belvario.carpool.ride.share.interactor.permission2;

import android.Manifest;

import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.domain.PermissionStatus;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.location.LocationGate;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;

import rx.functions.d;
import rx.functions.e;
import rx.g;

public class LocationPermissionRequester implements PermissionRequester {
    /**
     * Fine and coarse location are checked, ensured and requested together as one set.
     */
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final PermissionChecker permissionChecker;
    private final LocationGate locationAvailability;
    private final PreferenceStore preferenceStore;


    public LocationPermissionRequester(PermissionChecker permissionChecker, LocationGate locationAvailability, PreferenceStore preferenceStore) {
        this.permissionChecker = permissionChecker;
        this.locationAvailability = locationAvailability;
        this.preferenceStore = preferenceStore;
    }

    private g<Boolean> isLocationEnabled() {
        return locationAvailability.isLocationEnabled();
    }

    private g<Boolean> arePermissionsGranted() {
        return permissionChecker.areGranted(locationPermissions);
    }


    /**
     * The key string here must match the one in requestPermissionDialog and getPermissionStatus.
     */
    private g<PermissionResult> checkSettingsPermission() {
        return g.a(
                preferenceStore.getBoolean("location_system_dialog_shown"),
                permissionChecker.ensure(locationPermissions),
                new e<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean g(Boolean dialogShown, Boolean ensured) {
                        // Ensured true leads to the dialog. Ensured false with the flag unset also
                        // leads to the dialog. Ensured false with the flag set gives
                        // PERMISSION_SETTINGS. The next step receives this combined value, not the
                        // raw flag.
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
        // Marks the dialog as shown in the same chain as the request, so getPermissionStatus
        // reports DENIED rather than NOT_REQUESTED after an ungranted request.
        return preferenceStore
                .putBoolean("location_system_dialog_shown", true)
                .c(permissionChecker.request(locationPermissions))
                .n(new d<Boolean, g<PermissionResult>>() {
                    @Override
                    public g<PermissionResult> av(Boolean isGranted) {
                        if (isGranted) {
                            // A new grant still has to pass the location service check.
                            return resolveAfterServiceCheck(PermissionResult.PERMISSION_GRANTED_NEW);
                        }
                        return g.bV(PermissionResult.PERMISSION_DENIED);
                    }
                });
    }

    /**
     * Passes result through only when the service check returns true and gives DENIED otherwise.
     * Callers therefore cannot tell a refused permission from a disabled location service.
     */
    private g<PermissionResult> resolveAfterServiceCheck(final PermissionResult result) {
        return locationAvailability.ensureLocationEnabled()
                .n(new d<Boolean, g<PermissionResult>>() {
                    @Override
                    public g<PermissionResult> av(Boolean isLocationEnabled) {
                        return g.bV(isLocationEnabled ? result : PermissionResult.PERMISSION_DENIED);
                    }
                });
    }

    /**
     * Both the grant and the location setting must be true. This uses areGranted and
     * isLocationEnabled, not request or ensureLocationEnabled.
     */
    public g<Boolean> isLocationReady() {
        return g.a(
                arePermissionsGranted(),
                isLocationEnabled(),
                new e<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean g(Boolean arePermissionsGranted, Boolean isLocationEnabled) {
                        return arePermissionsGranted && isLocationEnabled;
                    }
                });    }

    @Override
    public g<PermissionResult> requestPermission() {
        return arePermissionsGranted()
                .n(new d<Boolean, g<PermissionResult>>() {
                    @Override
                    public g<PermissionResult> av(Boolean isGranted) {
                        if (isGranted) {
                            // Permissions that are already granted still go through the service
                            // check and can end as PERMISSION_DENIED.
                            return resolveAfterServiceCheck(PermissionResult.PERMISSION_GRANTED_ALREADY);
                        }
                        return checkSettingsPermission();
                    }
                });
    }

    /**
     * A grant wins over the flag. The flag without a grant means DENIED, and neither means
     * NOT_REQUESTED.
     */
    public g<PermissionStatus> getPermissionStatus() {
        return g.a(
                preferenceStore.getBoolean("location_system_dialog_shown"),
                permissionChecker.areGranted(locationPermissions),
                new e<Boolean, Boolean, PermissionStatus>() {
                    @Override
                    public PermissionStatus g(Boolean dialogShown, Boolean isGranted) {
                        if (isGranted) {
                            return PermissionStatus.PERMISSION_GRANTED;
                        }
                        if (dialogShown) {
                            return PermissionStatus.PERMISSION_DENIED;
                        }
                        return PermissionStatus.PERMISSION_NOT_REQUESTED;
                    }
                });
    }
}
