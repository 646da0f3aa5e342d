/*
 * Provides the UrlMapper binding with no inputs beyond the module. Each get asks
 * ProvidersModule.createDefaultAnalytics, which builds a new PassportDocUrlMapper, and a null
 * return would be rejected with an exception.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.analytics.UrlMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultAnalyticsFactory implements Factory<UrlMapper> {
    private final ProvidersModule module;

    public DefaultAnalyticsFactory(ProvidersModule module) {
        this.module = module;
    }

    public static DefaultAnalyticsFactory create(ProvidersModule module) {
        return new DefaultAnalyticsFactory(module);
    }

    @Override
    public UrlMapper get() {
        return getDefaultAnalytics();
    }

    public UrlMapper getDefaultAnalytics() {
        return Preconditions.checkNotNull(
                module.createDefaultAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
