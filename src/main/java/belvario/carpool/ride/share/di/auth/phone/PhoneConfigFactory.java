/*
 * Dagger Factory that gets the phone-verification config provider from the remote config service.
 * On each get() it takes a RemoteConfigService from configProvider. It then returns what
 * PhoneModule.providePhoneConfigProvider reads from that service, so the value comes from the
 * service and is not built here.
 */
package belvario.carpool.ride.share.di.auth.phone;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.services.remoteconfig.PhoneVerificationConfigProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigService;

public final class PhoneConfigFactory implements Factory<PhoneVerificationConfigProvider> {
    private final PhoneModule module;
    private final javax.inject.Provider<RemoteConfigService> configProvider;

    public PhoneConfigFactory(PhoneModule module, javax.inject.Provider<RemoteConfigService> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static PhoneConfigFactory create(PhoneModule module, javax.inject.Provider<RemoteConfigService> configProvider) {
        return new PhoneConfigFactory(module, configProvider);
    }

    /**
     * If the service gives back null, checkNotNull throws a NullPointerException with this message
     * and does not return it.
     */
    public PhoneVerificationConfigProvider providePhoneConfig() {
        return checkNotNull(module.providePhoneConfigProvider(configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public PhoneVerificationConfigProvider get() {
        return providePhoneConfig();
    }
}
