/*
 * Wraps its inputs in request models and posts them through the StatisticsApi returned by
 * getUploadService(). Each reply Observable becomes a Completable, so only completion or an error
 * reaches the caller. Location dates arrive as long values and are formatted to strings by
 * IsoDateParser.formatIso before they are sent.
 */
package belvario.carpool.ride.share.statistics.remote;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.statistics.StatisticsService;
import belvario.carpool.ride.share.statistics.remote.model.LocationRecord;
import belvario.carpool.ride.share.statistics.remote.model.MetricBatch;
import belvario.carpool.ride.share.statistics.remote.model.MetricEntry;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.List;

import rx.Completable;

public class StatisticsApiService implements StatisticsService {
    private final ApiServiceProvider source;
    private final IsoDateParser clock;

    public StatisticsApiService(final ApiServiceProvider source) {
        this.source = source;
        clock = new IsoDateParser();
    }

    /**
     * Looks the API up on every send rather than keeping it, so each call uses whatever the
     * provider returns at that time.
     */
    private StatisticsApi getApi() {
        return source.getUploadService();
    }

    @Override
    public Completable sendStringStatistics(List<MetricEntry<String>> entries) {
        // The entries are added to a new batch list, so later additions or removals on the
        // caller's list do not change what is posted.
        MetricBatch<String> batch = new MetricBatch<>();
        batch.addMetrics(entries);
        return getApi()
                .postStringMetrics(batch).toCompletable();
    }

    @Override
    public Completable sendIntegerStatistics(List<MetricEntry<Integer>> entries) {
        MetricBatch<Integer> batch = new MetricBatch<>();
        batch.addMetrics(entries);
        return getApi()
                .postIntegerMetrics(batch).toCompletable();
    }

    @Override
    public Completable sendLocationStatistics(double lat, double lon, float accuracy, long date) {
        LocationRecord record = new LocationRecord();
        record.setLat(lat);
        record.setLon(lon);
        record.setAccuracy(accuracy);
        record.setDate(clock.formatIso(date));
        return getApi()
                .postLocation(record).toCompletable();
    }

    @Override
    public Completable sendUtmStatistics() {
        return getApi()
                .postUtm().toCompletable();
    }
}
