/*
 * Supplies a RatePassConfig. The RemoteConfig from its provider goes to
 * RemoteConfigModule.provideRatePassConfig, and the non-null result is returned.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigToggleFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Stores the module and the provider without calling them. RemoteConfig stays untouched until
     * provideRemoteConfigToggle runs.
     */
    public RemoteConfigToggleFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigToggleFactory create(RemoteConfigModule module,
        Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigToggleFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // get() is the untyped method the graph calls. It forwards to provideRemoteConfigToggle
        // and returns a RatePassConfig.
        return provideRemoteConfigToggle();
    }

    public RatePassConfig provideRemoteConfigToggle()
    {
        // Every call reads RemoteConfig again. If the module returns null, checkNotNull throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRatePassConfig(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
