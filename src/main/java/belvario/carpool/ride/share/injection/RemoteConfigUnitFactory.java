/*
 * Provides a ProfileConfig by handing the RemoteConfig from its provider to
 * RemoteConfigModule.provideProfileConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigUnitFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Only records both references. The provider is first called when provideRemoteConfigUnit
     * runs.
     */
    public RemoteConfigUnitFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigUnitFactory create(RemoteConfigModule module,
        Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigUnitFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // Untyped hook used by the graph. It forwards, so its Object is a ProfileConfig.
        return provideRemoteConfigUnit();
    }

    public ProfileConfig provideRemoteConfigUnit()
    {
        // RemoteConfig is fetched on each call rather than once. A null ProfileConfig throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideProfileConfig(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
