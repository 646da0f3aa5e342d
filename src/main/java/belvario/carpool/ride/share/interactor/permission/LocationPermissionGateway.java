/*
 * Implements PermissionGateway by combining the permission requester, LocationMonitor, a
 * preference store of prompt counters, remote config and SplashInteractor's shown flag. Permission
 * queries and location refreshes are passed straight through. The prompt decisions are Observables
 * that emit a single true when the permission is not ready and a flag or a capped counter allows
 * it; otherwise they complete empty. Rationale strings are read from remote config when each
 * method is called.
 */
package belvario.carpool.ride.share.interactor.permission;

import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.domain.PermissionStatus;
import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.interactor.SplashInteractor;
import belvario.carpool.ride.share.services.remoteconfig.GeoPermissionConfig;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class LocationPermissionGateway implements PermissionGateway {
  private final LocationPermissionRequester permissionSource;
  private final LocationMonitor locationMonitor;
  private final PreferenceStore promptCountStore;
  private final GeoPermissionConfig remoteConfig;
  private final SplashInteractor permissionHistory;

  LocationPermissionGateway(
      LocationPermissionRequester permissionSource,
      LocationMonitor locationMonitor,
      PreferenceStore promptCountStore,
      GeoPermissionConfig remoteConfig,
      SplashInteractor permissionHistory
  ) {

    this.permissionSource = permissionSource;
    this.locationMonitor = locationMonitor;
    this.promptCountStore = promptCountStore;
    this.remoteConfig = remoteConfig;
    this.permissionHistory = permissionHistory;
  }

  private Observable<Boolean> isPermissionDenied() {
    // Emits the ready value, which is always false, only when the permission is not ready, and
    // completes empty otherwise. Callers use only the emission, not its value.
    return permissionSource.isLocationReady()
        .toObservable()
        .filter(new Func1<Boolean, Boolean>() {
          @Override public Boolean call(Boolean ready) {
            return !ready;
          }
        });
  }

  // While the permission is denied, emits true and bumps the stored count as long as it is below the threshold.
  private Observable<Boolean> shouldPromptAfterCount(
      final String key,
      final int threshold
  ) {
    // Each emission reads the counter and then may write it back. For a threshold of 2, stored
    // counts 0 and 1 give true and are raised to 1 and 2. At 2, nothing is emitted.
    return isPermissionDenied()
        .flatMapSingle(new Func1<Boolean, Single<Integer>>() {
          @Override public Single<Integer> call(Boolean denied) {
            return promptCountStore.getInt(key);
          }
        })
        .flatMap(new Func1<Integer, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(Integer count) {
            // A threshold of zero or less never prompts.
            if (threshold > count) {
              // True is emitted only after the new count is stored. A failed write surfaces as an
              // error instead.
              return setPromptCount(key, count + 1)
                  .andThen(Observable.just(true));
            }

            return Observable.just(false);
          }
        })
        .filter(new Func1<Boolean, Boolean>() {
          @Override public Boolean call(Boolean showPrompt) {
            return showPrompt;
          }
        });
  }

  private Completable setPromptCount(
      String key,
      int count
  ) {
    return promptCountStore.putInt(key, count);
  }

  @Override public Single<Boolean> observePermission() {
    return permissionSource.isLocationReady();
  }

  @Override public Single<PermissionResult> observePermissionResult() {
    return permissionSource.requestPermission();
  }

  @Override public Observable<Void> observeLocationChanges() {
    return locationMonitor.observeUpdates();
  }

  @Override public Single<PermissionStatus> observePermissionStatus() {
    return permissionSource.getPermissionStatus();
  }

  @Override public Completable refreshLocation() {
    return locationMonitor.refreshLocation();
  }

  @Override public Observable<Boolean> shouldRequestPermission() {
    // Steps in order: the shown flag must be true, then the permission must not be ready, then the
    // flag is marked and true is emitted. A granted permission leaves the flag untouched.
    return permissionHistory.shouldShowLocationPermission()
        .toObservable()
        .filter(new Func1<Boolean, Boolean>() {
          @Override public Boolean call(Boolean shouldShow) {
            return shouldShow;
          }
        })
        .flatMap(new Func1<Boolean, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(Boolean shouldShow) {
            return isPermissionDenied();
          }
        })
        .flatMap(new Func1<Boolean, Observable<Boolean>>() {
          @Override public Observable<Boolean> call(Boolean denied) {
            return permissionHistory.markLocationPermissionShown()
                .andThen(Observable.just(true));
          }
        });
  }

  @Override public Observable<Boolean> shouldPromptOnSearch() {
    // The config value serves as the counter cap. This key must match the one reset in
    // clearPromptCounts.
    return shouldPromptAfterCount(
        "location_perm_on_search_count",
        remoteConfig.isGeoSearchPermAsked()
    );
  }

  @Override public Observable<Boolean> shouldPromptOnSuggest() {
    // The config value is the cap for a separate counter. This key must also match the reset in
    // clearPromptCounts.
    return shouldPromptAfterCount(
        "location_perm_on_suggest_count",
        remoteConfig.isGeoSuggestPermAsked()
    );
  }

  @Override public Single<String> getRationaleTitle() {
    return Single.just(remoteConfig.getGeoPermSearchTitle());
  }

  @Override public Single<String> getRationaleMessage() {
    return Single.just(remoteConfig.getGeoPermSearchMsg());
  }

  @Override public Single<String> getRationalePositiveLabel() {
    return Single.just(remoteConfig.getGeoPermSearchBtn());
  }

  @Override public Single<String> getRationaleNegativeLabel() {
    return Single.just(remoteConfig.getGeoSuggestTitle());
  }

  @Override public Completable clearPromptCounts() {
    // The resets run in order, search first. If the first write fails, the second is not run.
    return Completable.concat(
        promptCountStore.putInt("location_perm_on_search_count", 0),
        promptCountStore.putInt("location_perm_on_suggest_count", 0)
    );
  }
}
