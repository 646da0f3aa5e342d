/*
 * Shared singleton factory for injection. Each get call returns a new ScreenNameMapper and can
 * reach its package-private constructor because both are in the same package.
 */
package belvario.carpool.ride.share.banner.mapping;

import dagger.internal.Factory;

public final class ScreenNameMapperFactory implements Factory<ScreenNameMapper> {
    private static final ScreenNameMapperFactory INSTANCE = new ScreenNameMapperFactory();

    public static ScreenNameMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ScreenNameMapper get() {
        return new ScreenNameMapper();
    }
}
