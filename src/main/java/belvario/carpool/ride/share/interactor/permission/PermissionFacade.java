/*
 * Gives callers a narrow view of location state. It forwards the permission check to the
 * requester, forwards the staleness check and refresh to LocationMonitor, and reads the last
 * location from LocationSource.
 */
package belvario.carpool.ride.share.interactor.permission;

import android.location.Location;

import belvario.carpool.ride.share.repository.LocationSource;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func0;

public class PermissionFacade {
  private final LocationPermissionRequester permissionSource;
  private final LocationMonitor locationMonitor;
  private final LocationSource locationProvider;

  public PermissionFacade(
      LocationPermissionRequester permissionSource,
      LocationMonitor locationMonitor,
      LocationSource locationProvider
  ) {

    this.permissionSource = permissionSource;
    this.locationMonitor = locationMonitor;
    this.locationProvider = locationProvider;
  }

  public Single<Boolean> observePermission() {
    return permissionSource.isLocationReady();
  }

  public Observable<Boolean> isLocationStale() {
    return locationMonitor.isLocationStale();
  }

  public Completable refreshLocation() {
    return locationMonitor.refreshLocation();
  }

  public Observable<Location> getLocation() {
    // The defer reads the last location at subscription time. A resubscription after
    // refreshLocation therefore sees the newer location, whereas isLocationStale is evaluated when
    // it is called.
    return Observable.defer(new Func0<Observable<Location>>() {
      @Override public Observable<Location> call() {
        return Observable.just(locationProvider.getLastLocation());
      }
    });
  }
}
