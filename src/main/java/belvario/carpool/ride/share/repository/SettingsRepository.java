package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.RideSearchParams;

import java.util.List;

import rx.Completable;
import rx.c_2;

/**
 * Search params are keyed by a long id. Save, clear and delete report only completion or error.
 */
public interface SettingsRepository {
    Completable saveRideSearchParams(long id, RideSearchParams params);

    Completable saveRideSearchParamsList(List<RideSearchParams> paramsListDb);

    rx.g<List<RideSearchParams>> observeRideSearchParams();

    Completable clearRideSearchParams();

    rx.g<RideSearchParams> observeRideSearchParam(long rideId);

    Completable deleteRideSearchParams(long id);

    c_2<RideSearchParams> getRideSearchParams(long id);
}
