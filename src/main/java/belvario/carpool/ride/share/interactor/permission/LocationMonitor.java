/*
 * Decides whether the last known location from LocationSource is stale, using the accuracy and age
 * limits in remote config. When it is stale, refreshLocation binds the location service through
 * ServiceConnector. Once that bind completes, a signal goes into a PublishSubject that
 * observeUpdates exposes. A PublishSubject replays nothing, so a listener must subscribe before
 * the refresh completes to see that signal.
 */
package belvario.carpool.ride.share.interactor.permission;

import android.location.Location;

import belvario.carpool.ride.share.repository.LocationSource;
import belvario.carpool.ride.share.services.location.ServiceConnector;
import belvario.carpool.ride.share.services.remoteconfig.GeoPermissionConfig;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

public class LocationMonitor {
  private final ServiceConnector locationService;
  private final LocationSource locationProvider;
  private final GeoPermissionConfig remoteConfig;
  /**
   * Carries a null item each time a refresh bind completes. It is shared with
   * LocationPermissionGateway through observeUpdates.
   */
  private final PublishSubject<Void> locationUpdates;

  public LocationMonitor(
      ServiceConnector locationService,
      LocationSource locationProvider,
      GeoPermissionConfig remoteConfig
  ) {

    this.locationService = locationService;
    this.locationProvider = locationProvider;
    this.remoteConfig = remoteConfig;
    locationUpdates = PublishSubject.create();
  }

  // A location is stale when it has no fix, is too inaccurate or is older than the configured TTL.
  private boolean isStale(Location location) {
    // Integer division truncates the age to whole seconds, so an age of 2500 ms counts as 2
    // seconds.
    int secondsAgo = (int) ((System.currentTimeMillis() - location.getTime()) / 1000);

    // The comparison is exact, so only a latitude equal to Double.MIN_VALUE counts as having no
    // fix.
    boolean noFix = Double.compare(location.getLatitude(), Double.MIN_VALUE) == 0;
    boolean inaccurate = location.getAccuracy() > remoteConfig.getLocationAccuracyMeters();
    // The test is strictly greater, so with a TTL of 60 a location that is 60 seconds old is still
    // fresh and one that is 61 seconds old is stale.
    boolean expired = secondsAgo > remoteConfig.getLocationTtlSec();
    return noFix || inaccurate || expired;
  }

  public Observable<Boolean> isLocationStale() {
    // The location is read and checked when this method is called, not when the Observable is
    // subscribed.
    return Observable.just(isStale(locationProvider.getLastLocation()));
  }

  /* package */ Observable<Void> observeUpdates() {
    return locationUpdates;
  }

  public Completable refreshLocation() {
    // A fresh location completes at once, without binding the service and without signalling
    // locationUpdates.
    if (!isStale(locationProvider.getLastLocation())) {
      return Completable.complete();
    }

    return locationService.bind()
        .doOnCompleted(new Action0() {
          @Override public void call() {
            // Runs only when the bind succeeds, so a failed bind sends no update signal.
            locationUpdates.onNext(null);
          }
        });
  }
}
