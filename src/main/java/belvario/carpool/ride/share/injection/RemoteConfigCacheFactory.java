/*
 * Exposes a ReturnTripConfig to the injection graph. Each request fetches the current RemoteConfig
 * from its provider and passes it to RemoteConfigModule.provideReturnTripConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.ReturnTripConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigCacheFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Only stores the module and the provider. No RemoteConfig is fetched until
     * provideRemoteConfigCache runs.
     */
    public RemoteConfigCacheFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigCacheFactory create(RemoteConfigModule module,
        Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigCacheFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // The graph calls this untyped entry point, and it forwards, so the Object returned is a
        // non-null ReturnTripConfig.
        return provideRemoteConfigCache();
    }

    public ReturnTripConfig provideRemoteConfigCache()
    {
        // RemoteConfig is read again on every call, and a null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideReturnTripConfig(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
