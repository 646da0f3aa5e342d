/*
 * Supplies a VerificationDialogsProvider derived from RemoteConfig through
 * ProfileModule.provideRemoteConfigValues. That method shares its name with ProfileEditModule's,
 * which returns a FaceDetectionProvider instead; in ProfileModule the FaceDetectionProvider comes
 * from provideRemoteConfig, used by RemoteConfigValuesFactory.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.VerificationDialogsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads RemoteConfig from its provider and hands it to
 * ProfileModule.provideRemoteConfigValues for a VerificationDialogsProvider.
 */
public final class RemoteConfigFactory implements Factory {
    private final ProfileModule module;
    /**
     * Read on every call, so each get() works on whatever RemoteConfig the provider returns at
     * that moment.
     */
    private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

    public RemoteConfigFactory(ProfileModule profileComponent, javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
        this.module = profileComponent;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static RemoteConfigFactory create(ProfileModule profileComponent, javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
        return new RemoteConfigFactory(profileComponent, remoteConfigProvider);
    }

    /**
     * Throws NullPointerException with this message if the module returns null.
     */
    public VerificationDialogsProvider provideRemoteConfig() {
        // No value is stored; a repeated get() repeats the whole lookup.
        return Preconditions.checkNotNull(this.module.provideRemoteConfigValues(this.remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideRemoteConfig();
    }
}
