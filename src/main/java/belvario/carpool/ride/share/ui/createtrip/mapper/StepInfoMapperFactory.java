/*
 * Dagger factory with one shared instance that builds a new StepInfoMapper on every get() call.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import dagger.internal.Factory;

public final class StepInfoMapperFactory implements Factory {
    /**
     * Holds no fields, so one eagerly created instance is enough for all callers.
     */
    private static final StepInfoMapperFactory INSTANCE = new StepInfoMapperFactory();

    public static StepInfoMapperFactory getInstance() {
        return INSTANCE;
    }

    public StepInfoMapper createStepInfoMapper() {
        return new StepInfoMapper();
    }

    @Override
    public Object get() {
        return createStepInfoMapper();
    }
}
