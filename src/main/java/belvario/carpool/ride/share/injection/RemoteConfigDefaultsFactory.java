/*
 * Makes a TripShareConfig available for injection. It reads a RemoteConfig from its provider and
 * lets RemoteConfigModule.provideTripShareConfig produce the result.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripShareConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigDefaultsFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Construction is cheap and has no side effects: the provider is kept but not called, so
     * building the factory never touches RemoteConfig.
     */
    public RemoteConfigDefaultsFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigDefaultsFactory create(RemoteConfigModule module,
                                                     Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigDefaultsFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // This untyped get() forwards to provideRemoteConfigDefaults, so callers that cast the
        // result receive a TripShareConfig.
        return provideRemoteConfigDefaults();
    }

    public TripShareConfig provideRemoteConfigDefaults()
    {
        // Nothing is cached, so each call pulls RemoteConfig afresh. If the module yields null,
        // checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTripShareConfig(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
