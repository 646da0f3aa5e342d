/*
 * Dagger factory that builds a new TripPointsMapper on each get() call, resolving its
 * MeetPointViewModelMapper from the stored provider every time.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import belvario.carpool.ride.share.ui.meetpoint.mapper.MeetPointViewModelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripPointsMapperFactory implements Factory {
    private final Provider<MeetPointViewModelMapper> meetPointMapper;

    public TripPointsMapperFactory(Provider<MeetPointViewModelMapper> meetPointMapper) {
        this.meetPointMapper = meetPointMapper;
    }

    /**
     * Static shorthand for the constructor, with the same single provider argument.
     */
    public static TripPointsMapperFactory create(Provider<MeetPointViewModelMapper> meetPointMapper) {
        return new TripPointsMapperFactory(meetPointMapper);
    }

    /**
     * Because the provider is queried here, repeated calls may or may not share a meet point
     * mapper, depending on that provider.
     */
    public TripPointsMapper createTripPointsMapper() {
        return new TripPointsMapper(meetPointMapper.get());
    }

    @Override
    public Object get() {
        return createTripPointsMapper();
    }
}
