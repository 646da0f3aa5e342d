/*
 * Provides a RequestThresholdsProvider for injection. RemoteConfig comes from the stored provider
 * and is turned into the result by RemoteConfigModule.provideRequestThresholdsProvider.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.RequestThresholdsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigHostFactory implements Factory
{
    private final RemoteConfigModule module;

    private final Provider<RemoteConfig> configProvider;

    /**
     * Nothing is resolved here. The provider is held and called only when provideRemoteConfigHost
     * runs.
     */
    public RemoteConfigHostFactory(RemoteConfigModule module, Provider<RemoteConfig> configProvider)
    {
        this.module = module;
        this.configProvider = configProvider;

    }

    public static RemoteConfigHostFactory create(RemoteConfigModule module,
        Provider<RemoteConfig> configProvider)
    {
        return new RemoteConfigHostFactory(module, configProvider);
    }

    @Override
    public Object get()
    {
        // get() is the untyped hook the graph uses, and it forwards, so it returns a
        // RequestThresholdsProvider.
        return provideRemoteConfigHost();
    }

    public RequestThresholdsProvider provideRemoteConfigHost()
    {
        // The RemoteConfig provider is queried on every call. If the module returns null,
        // checkNotNull throws NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideRequestThresholdsProvider(configProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
