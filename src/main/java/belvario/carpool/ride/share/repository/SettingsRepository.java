/*
 * Ride search parameters stored by id: save one or a whole list, delete one or all, and read them
 * as a Single list, a Single by id, or an Observable by id.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.RideSearchParams;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface SettingsRepository {
    Completable saveRideSearchParams(long id, RideSearchParams params);

    Completable saveRideSearchParamsList(List<RideSearchParams> paramsListDb);

    rx.Single<List<RideSearchParams>> observeRideSearchParams();

    Completable clearRideSearchParams();

    rx.Single<RideSearchParams> observeRideSearchParam(long rideId);

    Completable deleteRideSearchParams(long id);

    Observable<RideSearchParams> getRideSearchParams(long id);
}
