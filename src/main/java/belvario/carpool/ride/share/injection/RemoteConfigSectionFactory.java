/*
 * Yields a PromiseAlertConfig for injection. Each request reads RemoteConfig from the stored
 * provider and passes it to RemoteConfigModule.providePromiseAlertConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigSectionFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Only keeps the module and the provider. RemoteConfig is not fetched until
     * provideRemoteConfigSection is called.
     */
    public RemoteConfigSectionFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigSectionFactory create(RemoteConfigModule module,
        Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigSectionFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // Untyped entry point for the graph. It forwards, so the value it returns is a
        // PromiseAlertConfig.
        return provideRemoteConfigSection();
    }

    public PromiseAlertConfig provideRemoteConfigSection()
    {
        // Nothing is cached, so RemoteConfig is pulled afresh each time. A null from the module
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePromiseAlertConfig(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
