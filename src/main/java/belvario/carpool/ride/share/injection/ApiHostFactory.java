/*
 * Supplies the API HostProvider by resolving a resource provider, the remote config and shared
 * preferences, then passing them to ProvidersModule.provideApiHost. The constructor and the static
 * create helper only store the module and the providers, so nothing is resolved until get runs.
 * Every get call fetches fresh values from each provider and asks the module again, and a null
 * result from the module becomes an exception instead of reaching the caller.
 */
package belvario.carpool.ride.share.injection;

import android.content.SharedPreferences;

import belvario.carpool.ride.share.api.HostProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiHostFactory implements Factory<HostProvider> {
    private final ProvidersModule module;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<RemoteConfigProvider> remoteConfig;
    private final Provider<SharedPreferences> preferences;

    public ApiHostFactory(
            ProvidersModule module,
            Provider<ResourceProvider> resourceProvider,
            Provider<RemoteConfigProvider> remoteConfig,
            Provider<SharedPreferences> preferences) {
        this.module = module;
        this.resourceProvider = resourceProvider;
        this.remoteConfig = remoteConfig;
        this.preferences = preferences;
    }

    public static ApiHostFactory create(
            ProvidersModule module,
            Provider<ResourceProvider> resourceProvider,
            Provider<RemoteConfigProvider> remoteConfig,
            Provider<SharedPreferences> preferences) {
        return new ApiHostFactory(module, resourceProvider, remoteConfig, preferences);
    }

    @Override
    public HostProvider get() {
        return createApiHost();
    }

    /**
     * Java evaluates the arguments left to right, so the resource, remote config and preferences
     * providers are queried in that order before the module runs; an exception from any of them
     * passes straight out of get.
     */
    public HostProvider createApiHost() {
        return Preconditions.checkNotNull(
                module.provideApiHost(resourceProvider.get(), remoteConfig.get(), preferences.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
