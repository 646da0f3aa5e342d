/*
 * Supplies a ReviewConfig. Every request reads RemoteConfig from its provider and passes it to
 * RemoteConfigModule.provideReviewConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.ReviewConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigKeyFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Keeps the module and the provider without calling either, so RemoteConfig is untouched until
     * first use.
     */
    public RemoteConfigKeyFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigKeyFactory create(RemoteConfigModule module,
        Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigKeyFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // The untyped get() forwards to provideRemoteConfigKey, so its Object is a ReviewConfig.
        return provideRemoteConfigKey();
    }

    public ReviewConfig provideRemoteConfigKey()
    {
        // RemoteConfig is fetched afresh each time. A null ReviewConfig throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideReviewConfig(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
