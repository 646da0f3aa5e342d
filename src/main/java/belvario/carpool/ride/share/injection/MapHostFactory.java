/*
 * Produces a HostProvider through ProvidersModule.provideGeocodeUrlProvider. That method builds a
 * host from the remote config's HostConfigB and wraps it in a SearchUrlProvider with the
 * application, the meet-points config and a geocode URL string read from resources. Every get
 * resolves the remote config, application, resource provider and preferences in that order and
 * creates a new SearchUrlProvider. ProxyHostFactory follows the same steps but ends with the
 * search URL string instead, and here too a null result raises an exception.
 */
package belvario.carpool.ride.share.injection;

import android.content.SharedPreferences;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapHostFactory implements Factory<HostProvider> {
    private final ProvidersModule module;
    private final Provider<RemoteConfigProvider> remoteConfig;
    private final Provider<BelvaRioApplication> application;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<SharedPreferences> preferences;

    public MapHostFactory(
            ProvidersModule module,
            Provider<RemoteConfigProvider> remoteConfig,
            Provider<BelvaRioApplication> application,
            Provider<ResourceProvider> resourceProvider,
            Provider<SharedPreferences> preferences) {
        this.module = module;
        this.remoteConfig = remoteConfig;
        this.application = application;
        this.resourceProvider = resourceProvider;
        this.preferences = preferences;
    }

    public static MapHostFactory create(
            ProvidersModule module,
            Provider<RemoteConfigProvider> remoteConfig,
            Provider<BelvaRioApplication> application,
            Provider<ResourceProvider> resourceProvider,
            Provider<SharedPreferences> preferences) {
        return new MapHostFactory(module, remoteConfig, application, resourceProvider, preferences);
    }

    @Override
    public HostProvider get() {
        return createGeocodeUrlProvider();
    }

    /**
     * Four providers are resolved left to right before the module call, so a failure in the remote
     * config provider stops the application, resources and preferences from being fetched.
     */
    public HostProvider createGeocodeUrlProvider() {
        return Preconditions.checkNotNull(
                module.provideGeocodeUrlProvider(
                        remoteConfig.get(), application.get(), resourceProvider.get(), preferences.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
