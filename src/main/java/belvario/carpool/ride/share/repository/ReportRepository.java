package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.RideSettings2;

import rx.Completable;
import rx.Observable;

/**
 * Stores and reads back one set of report settings.
 */
public interface ReportRepository {
    Completable saveReportSettings(RideSettings2 reportSettings);

    Observable<RideSettings2> getReportSettings();

}
