/*
 * Dagger factory that resolves the ContextDateFormatter provider and builds a new RepeatTripMapper
 * from it on each get() call. create() is a static shorthand for the constructor.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import belvario.carpool.ride.share.util.ContextDateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepeatTripMapperFactory implements Factory {
    private final Provider<ContextDateFormatter> formatter;

    public RepeatTripMapperFactory(Provider<ContextDateFormatter> formatter) {
        this.formatter = formatter;
    }

    public static RepeatTripMapperFactory create(Provider<ContextDateFormatter> formatter) {
        return new RepeatTripMapperFactory(formatter);
    }

    /**
     * The provider is queried on every call, so each mapper receives whatever formatter the
     * provider returns at that moment.
     */
    public RepeatTripMapper createRepeatTripMapper() {
        return new RepeatTripMapper(formatter.get());
    }

    @Override
    public Object get() {
        return createRepeatTripMapper();
    }
}
