package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.repository.SettingsRepository;

import rx.a_2;
import rx.c_2;
import rx.functions.d;
import rx.g;

/**
 * Every call is keyed by the user id fixed at construction.
 */
public class RideParamsStoreImpl implements RideParamsStore {
  private final SettingsRepository api;
  private final long userId;

  public RideParamsStoreImpl(SettingsRepository api, long userId) {
    this.api = api;
    this.userId = userId;
  }

  @Override
  public g<RideSearchParams> getRides() {
    return api.getRide(userId);
  }

  @Override
  public a_2 clearRides() {
    return api.clearRide(userId);
  }

  @Override
  public c_2<RideSearchParams> getCurrentRide() {
    return api.observeRide(userId);
  }

  @Override
  public a_2 saveRide(RideSearchParams ride) {
    return api.saveRide(userId, ride);
  }

  @Override
  public a_2 updateRide(final RideSearchParams ride) {
    return getRides()
        .q(new d<RideSearchParams, RideSearchParams>() {
          // Keeps the stored entry when it matches the given one, otherwise takes the new one.
          @Override
          public RideSearchParams av(RideSearchParams saved) {
            // Only maxResults is compared. A given ride that differs in other fields still leaves
            // the stored entry in place.
            if (saved == RideSearchParams.DEFAULT || saved.maxResults() != ride.maxResults()) {
              return ride;
            }
            return saved;
          }
        })
        .p(new d<RideSearchParams, a_2>() {
          @Override
          public a_2 av(RideSearchParams ride) {
            // This parameter shadows the outer ride, so it saves whichever value the previous step
            // chose.
            return saveRide(ride);
          }
        });
  }
}
