/*
 * Statistics upload calls, each returning a Completable that reports only success or failure.
 * StatisticsApiService implements them through Retrofit.
 */
package belvario.carpool.ride.share.statistics;

import belvario.carpool.ride.share.statistics.remote.model.MetricEntry;

import java.util.List;

import rx.Completable;

public interface StatisticsService {

    Completable sendStringStatistics(List<MetricEntry<String>> entries);

    Completable sendIntegerStatistics(List<MetricEntry<Integer>> entries);

    Completable sendLocationStatistics(double lat, double lon, float accuracy, long date);

    Completable sendUtmStatistics();
}
