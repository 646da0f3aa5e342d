/*
 * Supplies a SuggestionDelayConfig. Each request takes RemoteConfig from its provider and passes
 * it to RemoteConfigModule.provideSuggestionDelayConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.SuggestionDelayConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigNoticeFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Only keeps the module and the provider. Nothing is fetched until provideRemoteConfigNotice
     * runs, so creating the factory never reads RemoteConfig.
     */
    public RemoteConfigNoticeFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigNoticeFactory create(RemoteConfigModule module,
                                                   Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigNoticeFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // get() is the untyped hook the graph calls; it forwards to provideRemoteConfigNotice and
        // returns a SuggestionDelayConfig.
        return provideRemoteConfigNotice();
    }

    public SuggestionDelayConfig provideRemoteConfigNotice()
    {
        // RemoteConfig is requested on every call, not once. If the module gives null,
        // checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSuggestionDelayConfig(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
