/*
 * Produces a MyTrackerEventsLogger by passing the RemoteConfig from its provider to
 * AnalyticsModule.provideAnalyticsAdapter on every get call. Only the module and the provider are
 * stored, so the logger is built from whatever config the provider returns at get time, and a null
 * result throws.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.analytics.loggers.MyTrackerEventsLogger;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigAnalyticsFactory implements Factory<MyTrackerEventsLogger> {
    private final AnalyticsModule module;
    private final Provider<RemoteConfig> remoteConfig;

    public RemoteConfigAnalyticsFactory(
            AnalyticsModule module, Provider<RemoteConfig> remoteConfig) {
        this.module = module;
        this.remoteConfig = remoteConfig;
    }

    public static RemoteConfigAnalyticsFactory create(
            AnalyticsModule module, Provider<RemoteConfig> remoteConfig) {
        return new RemoteConfigAnalyticsFactory(module, remoteConfig);
    }

    @Override
    public MyTrackerEventsLogger get() {
        return createAnalyticsAdapter();
    }

    /**
     * The provider here yields a RemoteConfig, not the RemoteConfigProvider used by the host and
     * API service factories.
     */
    public MyTrackerEventsLogger createAnalyticsAdapter() {
        return Preconditions.checkNotNull(
                module.provideAnalyticsAdapter(remoteConfig.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
