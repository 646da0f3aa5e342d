/*
 * Dagger factory that hands out a new LocationMapper on every get() call, through one shared
 * factory instance returned by getInstance().
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import dagger.internal.Factory;

public final class LocationMapperFactory implements Factory {
    /**
     * The factory has no state, so one eagerly created instance serves every caller.
     */
    private static final LocationMapperFactory INSTANCE = new LocationMapperFactory();

    public static LocationMapperFactory getInstance() {
        return INSTANCE;
    }

    public LocationMapper createLocationMapper() {
        return new LocationMapper();
    }

    @Override
    public Object get() {
        return createLocationMapper();
    }
}
