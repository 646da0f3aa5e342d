/*
 * Provides a NetworkConfig by passing the RemoteConfig from its provider to
 * RemoteConfigModule.provideNetworkConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigRecordFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Both references are only stored. The provider is first called when provideRemoteConfigRecord
     * runs.
     */
    public RemoteConfigRecordFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigRecordFactory create(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigRecordFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // The untyped get() forwards to provideRemoteConfigRecord, so the Object it returns is a
        // NetworkConfig.
        return provideRemoteConfigRecord();
    }

    public NetworkConfig provideRemoteConfigRecord()
    {
        // RemoteConfig is read again on every call. A null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideNetworkConfig(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
