/*
 * Routes domain statistics calls to a StatisticsApiService built over the given
 * ApiServiceProvider. Attribute lists are turned element by element into MetricEntry objects, in
 * input order, and sent as one batch. The location call and the no-argument call are passed
 * straight through.
 */
package belvario.carpool.ride.share.statistics;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.IntAttributes;
import belvario.carpool.ride.share.domain.StringAttributes;
import belvario.carpool.ride.share.repository.OrderRepository;
import belvario.carpool.ride.share.statistics.remote.StatisticsApiService;
import belvario.carpool.ride.share.statistics.remote.model.MetricEntry;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;

public class StatisticsRepository implements OrderRepository {
    private final StatisticsService service;

    public StatisticsRepository(final ApiServiceProvider serviceProvider) {
        this.service = new StatisticsApiService(serviceProvider);
    }

    @Override
    public Completable saveStringAttributes(final List<StringAttributes> input) {
        // The entries are built as soon as this method runs, not on subscription. An empty input
        // still passes an empty list to the service, and a null input throws NullPointerException
        // here.
        final List<MetricEntry<String>> output = new ArrayList<>();
        for (StringAttributes bean : input) {
            output.add(new MetricEntry<>(bean.getKey(),
                    bean.value(), bean.getAttributes()));
        }
        return service.sendStringStatistics(output);
    }

    @Override
    public Completable saveIntAttributes(final List<IntAttributes> input) {
        final List<MetricEntry<Integer>> output = new ArrayList<>();
        for (IntAttributes bean : input) {
            output.add(new MetricEntry<>(bean.getKey(),
                    bean.value(), bean.getAttributes()));
        }
        return service.sendIntegerStatistics(output);
    }

    @Override
    public Completable createOrder(double lat, double lon, float accuracy, long date) {
        return service.sendLocationStatistics(lat, lon, accuracy, date);
    }

    @Override
    public Completable clearOrders() {
        return service.sendUtmStatistics();
    }
}
