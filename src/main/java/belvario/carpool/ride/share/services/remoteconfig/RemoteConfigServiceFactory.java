/*
 * Supplies RemoteConfigService instances to Dagger, resolving the resource and analytics
 * dependencies from their providers each time one is requested.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.UserPropertySetter;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class RemoteConfigServiceFactory implements Factory {

    private final Provider<ResourceProvider> settingsProvider;
    private final Provider<UserPropertySetter> analyticsProvider;

    public RemoteConfigServiceFactory(
            Provider<ResourceProvider> settingsProvider,
            Provider<UserPropertySetter> analyticsProvider) {
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static RemoteConfigServiceFactory create(
            Provider<ResourceProvider> settingsProvider,
            Provider<UserPropertySetter> analyticsProvider) {
        return new RemoteConfigServiceFactory(settingsProvider, analyticsProvider);
    }

    /**
     * Calls get() on both providers each time, so every call builds a new service that re-applies
     * its settings and defaults to the shared Firebase Remote Config singleton.
     */
    public RemoteConfigService createService() {
        return new RemoteConfigService(settingsProvider.get(), analyticsProvider.get());
    }

    @Override
    public Object get() {
        // The implemented Factory is raw, so the result is typed Object while holding a
        // RemoteConfigService.
        return createService();
    }
}
