/*
 * Retrofit declarations of the statistics upload endpoints, each a POST whose body object goes
 * through the configured converter. Callers turn the AuthResponse reply into a Completable and
 * drop its content.
 */
package belvario.carpool.ride.share.statistics.remote;

import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.statistics.remote.model.LocationRecord;
import belvario.carpool.ride.share.statistics.remote.model.MetricBatch;

import retrofit2.http.POST;
import retrofit2.http.Body;

import rx.Observable;

public interface StatisticsApi {

    @POST("/v1/statistics/location")
    Observable<AuthResponse> postLocation(@Body LocationRecord record);

    @POST("/v2/statistics")
    Observable<AuthResponse> postStringMetrics(@Body MetricBatch<String> metrics);

    @POST("/v1/statistics/graphite")
    Observable<AuthResponse> postIntegerMetrics(@Body MetricBatch<Integer> metrics);

    /**
     * Sends no request body.
     */
    @POST("/v1/statistics/utm")
    Observable<AuthResponse> postUtm();
}
