/*
 * Runs the location permission flow for fine and coarse location and also requires the device's
 * location service to be on. requestPermission follows the same steps as the generic requester,
 * with the dialog-shown flag stored under a fixed preference key. Every granted outcome passes
 * through resolveAfterServiceCheck, which turns it into PERMISSION_DENIED if the location service
 * cannot be enabled. isLocationReady and getPermissionStatus are read-only checks built from the
 * same permission checker, gate and flag.
 */
package belvario.carpool.ride.share.interactor.permission;

import android.Manifest;

import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.domain.PermissionStatus;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.location.LocationGate;
import belvario.carpool.ride.share.services.permissions.PermissionChecker;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Single;

public class LocationPermissionRequester implements PermissionRequester {
    /**
     * Both permissions are checked and requested together as one set.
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

    private Single<Boolean> isLocationEnabled() {
        return locationAvailability.isLocationEnabled();
    }

    private Single<Boolean> arePermissionsGranted() {
        return permissionChecker.areGranted(locationPermissions);
    }


    /**
     * The zipped value is ensured || !dialogShown, so a first-time request always shows the system
     * dialog, while a stored flag with ensure returning false gives PERMISSION_SETTINGS. The key
     * string must match the one written in requestPermissionDialog and read in
     * getPermissionStatus.
     */
    private Single<PermissionResult> checkSettingsPermission() {
        return Single.zip(
                preferenceStore.getBoolean("location_system_dialog_shown"),
                permissionChecker.ensure(locationPermissions),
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

    private Single<PermissionResult> requestPermissionDialog() {
        // The flag is written before the system dialog is requested, so a later denial still
        // counts as having been asked.
        return preferenceStore
                .putBoolean("location_system_dialog_shown", true)
                .andThen(permissionChecker.request(locationPermissions))
                .flatMap(new Func1<Boolean, Single<PermissionResult>>() {
                    @Override
                    public Single<PermissionResult> call(Boolean isGranted) {
                        if (isGranted) {
                            return resolveAfterServiceCheck(PermissionResult.PERMISSION_GRANTED_NEW);
                        }
                        return Single.just(PermissionResult.PERMISSION_DENIED);
                    }
                });
    }

    /**
     * Calls ensureLocationEnabled and keeps the given result only when it emits true; otherwise
     * the caller gets PERMISSION_DENIED even though the permission itself was granted.
     */
    private Single<PermissionResult> resolveAfterServiceCheck(final PermissionResult result) {
        return locationAvailability.ensureLocationEnabled()
                .flatMap(new Func1<Boolean, Single<PermissionResult>>() {
                    @Override
                    public Single<PermissionResult> call(Boolean isLocationEnabled) {
                        return Single.just(isLocationEnabled ? result : PermissionResult.PERMISSION_DENIED);
                    }
                });
    }

    /**
     * True only when the permissions are granted and the location service is on; it uses the plain
     * checks rather than the ensure or request calls.
     */
    public Single<Boolean> isLocationReady() {
        return Single.zip(
                arePermissionsGranted(),
                isLocationEnabled(),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean arePermissionsGranted, Boolean isLocationEnabled) {
                        return arePermissionsGranted && isLocationEnabled;
                    }
                });    }

    @Override
    public Single<PermissionResult> requestPermission() {
        return arePermissionsGranted()
                .flatMap(new Func1<Boolean, Single<PermissionResult>>() {
                    @Override
                    public Single<PermissionResult> call(Boolean isGranted) {
                        if (isGranted) {
                            return resolveAfterServiceCheck(PermissionResult.PERMISSION_GRANTED_ALREADY);
                        }
                        return checkSettingsPermission();
                    }
                });
    }

    /**
     * A granted permission gives PERMISSION_GRANTED whatever the flag. Otherwise a set flag maps
     * to PERMISSION_DENIED and an unset one to PERMISSION_NOT_REQUESTED; for example, flag true
     * and not granted gives PERMISSION_DENIED.
     */
    public Single<PermissionStatus> getPermissionStatus() {
        return Single.zip(
                preferenceStore.getBoolean("location_system_dialog_shown"),
                permissionChecker.areGranted(locationPermissions),
                new Func2<Boolean, Boolean, PermissionStatus>() {
                    @Override
                    public PermissionStatus call(Boolean dialogShown, Boolean isGranted) {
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
