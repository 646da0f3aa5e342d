/*
 * Saves TripDetailsData as report settings and streams it back.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.TripDetailsData;

import rx.Completable;
import rx.Observable;

public interface ReportRepository {
    Completable saveReportSettings(TripDetailsData reportSettings);

    Observable<TripDetailsData> getReportSettings();

}
