/*
 * Yields a SocialProvidersConfig by passing the RemoteConfig from its provider to
 * RemoteConfigModule.provideSocialProvidersConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.SocialProvidersConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigLimitFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Only records the module and the provider. RemoteConfig is not requested until
     * provideRemoteConfigLimit runs.
     */
    public RemoteConfigLimitFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigLimitFactory create(RemoteConfigModule module,
        Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigLimitFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // The graph calls this untyped method, and it forwards, so it hands back a
        // SocialProvidersConfig.
        return provideRemoteConfigLimit();
    }

    public SocialProvidersConfig provideRemoteConfigLimit()
    {
        // No value is cached, so each call reads RemoteConfig anew. A null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSocialProvidersConfig(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
