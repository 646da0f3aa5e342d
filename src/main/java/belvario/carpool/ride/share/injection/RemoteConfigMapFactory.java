/*
 * Exposes a SocialAuthScreenConfig for injection. RemoteConfig comes from the stored provider, and
 * RemoteConfigModule.provideSocialAuthScreenConfig turns it into the result.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.SocialAuthScreenConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigMapFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Stores both references only. The provider stays uncalled until provideRemoteConfigMap runs,
     * so construction has no effect on RemoteConfig.
     */
    public RemoteConfigMapFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigMapFactory create(RemoteConfigModule module,
                                                Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigMapFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // Untyped entry point for the graph. It forwards to provideRemoteConfigMap, so the result
        // is a SocialAuthScreenConfig.
        return provideRemoteConfigMap();
    }

    public SocialAuthScreenConfig provideRemoteConfigMap()
    {
        // Every call obtains RemoteConfig again. A null result makes checkNotNull throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSocialAuthScreenConfig(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
