/*
 * Exposes a TripInfoConfigProvider for injection. Each request fetches RemoteConfig from its
 * provider and passes it to RemoteConfigModule.provideTripInfoConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripInfoConfigProviderFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Keeps the module and the provider without calling either, so building the factory does not
     * read RemoteConfig.
     */
    public TripInfoConfigProviderFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static TripInfoConfigProviderFactory create(RemoteConfigModule module,
                                                Provider<RemoteConfig> configProvider)
    {
        return new TripInfoConfigProviderFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // The graph calls this untyped method. It forwards to provideTripInfoConfig, so the result
        // is a TripInfoConfigProvider.
        return provideTripInfoConfig();
    }

    public TripInfoConfigProvider provideTripInfoConfig()
    {
        // RemoteConfig is requested anew on every call. If the module returns null, checkNotNull
        // throws NullPointerException with this message instead of passing the null on.
        return Preconditions.checkNotNull(module.provideTripInfoConfig(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
