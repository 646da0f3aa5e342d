package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.RideSettings2;

import rx.Completable;
import rx.c_2;

/**
 * Stores and reads back one set of report settings.
 */
public interface ReportRepository {
    Completable saveReportSettings(RideSettings2 reportSettings);

    c_2<RideSettings2> getReportSettings();

}
