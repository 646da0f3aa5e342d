/*
 * Supplies the state that the splash screen needs: preference flags for the splash screen and the
 * start-up location prompt, three remote experiment flags, and the location permission status.
 * shouldShowLocationPermission combines the launch counter, the stored prompt flag and one
 * experiment flag. markStartupComplete writes both preference flags in a fixed order.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlags;

import rx.Completable;
import rx.Single;
import rx.functions.Func1;

public class SplashInteractor {
    private final PreferenceStore preferences;
    private final ExperimentFlags remoteConfig;
    private final AppLaunchInteractor appLaunch;
    private final LocationPermissionRequester locationPermissionStore;

    public SplashInteractor(
            PreferenceStore preferences,
            ExperimentFlags remoteConfig,
            AppLaunchInteractor appLaunch,
            LocationPermissionRequester locationPermissionStore
    ) {
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
        this.appLaunch = appLaunch;
        this.locationPermissionStore = locationPermissionStore;
    }

    private Single<Boolean> isLocationPermissionShownOnStart() {
        return preferences.getBoolean("location_perm_on_start_shown");
    }

    public Completable markSplashShown() {
        return preferences.putBoolean("splash_screen_shown", true);
    }

    public Single<Boolean> isSplashShown() {
        return preferences.getBoolean("splash_screen_shown");
    }

    /**
     * Single.just reads the flag when this method is called, not at subscription. The same holds
     * for the two methods below it.
     */
    public Single<Boolean> isRemoteFlagOne() {
        return Single.just(remoteConfig.isTutorialExperiment());
    }

    public Single<Boolean> isRemoteFlagTwo() {
        return Single.just(remoteConfig.isExperimentA());
    }

    public Single<Boolean> isRemoteFlagThree() {
        return Single.just(remoteConfig.isExperimentB());
    }

    public Completable markLocationPermissionShown() {
        return preferences.putBoolean("location_perm_on_start_shown", true);
    }

    /**
     * Only a first launch reads the stored flag. Any later launch counts as already shown, so the
     * result is false.
     */
    public Single<Boolean> shouldShowLocationPermission() {
        return appLaunch.isFirstLaunch()
                .flatMap(new Func1<Boolean, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> call(Boolean firstLaunch) {
                        if (firstLaunch) {
                            return isLocationPermissionShownOnStart();
                        }

                        return Single.just(true);
                    }
                })
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean shown) {
                        // Example: on a first launch, with no stored prompt flag and experiment C
                        // on, the result is true. Turning experiment C off, or having a stored
                        // flag, gives false.
                        return !shown && remoteConfig.isExperimentC();
                    }
                });
    }

    public Completable markStartupComplete() {
        // The permission flag is written only after the splash write completes. If the splash
        // write fails, the permission flag is not written.
        return markSplashShown()
                .andThen(markLocationPermissionShown());
    }

    public Single<Boolean> isLocationPermissionGranted() {
        return locationPermissionStore.isLocationReady();
    }
}
