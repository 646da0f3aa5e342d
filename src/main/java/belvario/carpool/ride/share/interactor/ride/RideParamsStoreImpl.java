/*
 * Stores ride search parameters for one user through the settings repository, passing the fixed
 * user id to every call. updateRide is built from getRides followed by saveRide.
 */
package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.repository.SettingsRepository;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;
import rx.Single;

public class RideParamsStoreImpl implements RideParamsStore {
  private final SettingsRepository api;
  /**
   * Set once at construction; every read and write is scoped to this id.
   */
  private final long userId;

  public RideParamsStoreImpl(SettingsRepository api, long userId) {
    this.api = api;
    this.userId = userId;
  }

  @Override
  public Single<RideSearchParams> getRides() {
    return api.observeRideSearchParam(userId);
  }

  @Override
  public Completable clearRides() {
    return api.deleteRideSearchParams(userId);
  }

  @Override
  public Observable<RideSearchParams> getCurrentRide() {
    return api.getRideSearchParams(userId);
  }

  @Override
  public Completable saveRide(RideSearchParams ride) {
    return api.saveRideSearchParams(userId, ride);
  }

  /**
   * Reads the stored entry once and then always calls saveRide: with the given ride when the
   * stored entry is the DEFAULT instance or differs, and with the stored instance when they are
   * equal. A failed read fails the update before any write.
   */
  @Override
  public Completable updateRide(final RideSearchParams ride) {
    return getRides()
        .map(new Func1<RideSearchParams, RideSearchParams>() {
          // Keeps the stored entry when it matches the given one, otherwise takes the new one.
          @Override
          public RideSearchParams call(RideSearchParams saved) {
            // The whole entry is compared. A given ride that differs in any field replaces the
            // stored entry.
            if (saved == RideSearchParams.DEFAULT || !saved.equals(ride)) {
              return ride;
            }
            return saved;
          }
        })
        .flatMapCompletable(new Func1<RideSearchParams, Completable>() {
          @Override
          public Completable call(RideSearchParams ride) {
            return saveRide(ride);
          }
        });
  }
}
