/*
 * Supplies a MeetPointsConfig by handing the RemoteConfig from its provider to
 * RemoteConfigModule.provideMeetPointsConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigEntryFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Both references are kept for later. The provider is not called until
     * provideRemoteConfigEntry runs.
     */
    public RemoteConfigEntryFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigEntryFactory create(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigEntryFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // Untyped entry point used by the graph. It forwards to provideRemoteConfigEntry, so the
        // value is a MeetPointsConfig.
        return provideRemoteConfigEntry();
    }

    public MeetPointsConfig provideRemoteConfigEntry()
    {
        // Each call gets RemoteConfig again rather than reusing an earlier value. A null result
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMeetPointsConfig(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
