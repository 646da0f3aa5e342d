/*
 * Makes a SearchSubscriptionConfig available. It reads RemoteConfig from its provider and lets
 * RemoteConfigModule.provideSearchSubscriptionConfig derive the value.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigPolicyFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Holds the module and the provider for later. No call is made to either, so building the
     * factory does not touch RemoteConfig.
     */
    public RemoteConfigPolicyFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigPolicyFactory create(RemoteConfigModule module,
                                                   Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigPolicyFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // This untyped method is the one the graph invokes. It forwards to
        // provideRemoteConfigPolicy, so the value is a SearchSubscriptionConfig.
        return provideRemoteConfigPolicy();
    }

    public SearchSubscriptionConfig provideRemoteConfigPolicy()
    {
        // Each call fetches RemoteConfig afresh. A null SearchSubscriptionConfig throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideSearchSubscriptionConfig(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
