/*
 * Gives the profile graph a FaceDetectionProvider through the dagger Factory interface, like
 * RemoteConfigRoutingFactory but backed by ProfileModule instead of ProfileEditModule.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads RemoteConfig from its provider and hands it to
 * ProfileModule.provideRemoteConfig for a FaceDetectionProvider.
 */
public final class RemoteConfigValuesFactory implements Factory {
    private final ProfileModule module;
    private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

    public RemoteConfigValuesFactory(ProfileModule profileComponent, javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
        this.module = profileComponent;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static RemoteConfigValuesFactory create(ProfileModule profileComponent, javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
        return new RemoteConfigValuesFactory(profileComponent, remoteConfigProvider);
    }

    public FaceDetectionProvider provideRemoteConfigValues() {
        // The null check turns a missing FaceDetectionProvider into an immediate exception with
        // the given message at lookup, rather than a later NullPointerException in the code that
        // uses it.
        return Preconditions.checkNotNull(this.module.provideRemoteConfig(this.remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideRemoteConfigValues();
    }
}
