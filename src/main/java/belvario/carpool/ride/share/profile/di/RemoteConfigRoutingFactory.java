/*
 * Supplies a FaceDetectionProvider to the profile edit graph, with two entry points into the same
 * module call.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps ProfileEditModule.provideRemoteConfigValues, which reads the face detection values from
 * RemoteConfig.
 */
public final class RemoteConfigRoutingFactory implements Factory {
    private final ProfileEditModule module;
    private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

    public RemoteConfigRoutingFactory(ProfileEditModule profileComponent, javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
        this.module = profileComponent;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Static form for callers that already hold a module and a RemoteConfig; it skips the provider
     * lookup but applies the same null check as remoteConfigValues.
     */
    public static FaceDetectionProvider provideRemoteConfigValues(ProfileEditModule instance, RemoteConfig remoteConfig) {
        return Preconditions.checkNotNull(instance.provideRemoteConfigValues(remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RemoteConfigRoutingFactory create(ProfileEditModule profileComponent, javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
        return new RemoteConfigRoutingFactory(profileComponent, remoteConfigProvider);
    }

    public FaceDetectionProvider remoteConfigValues() {
        // Instance form used by get(): it reads RemoteConfig from the provider on each call, then
        // delegates and null-checks just as the static method does.
        return Preconditions.checkNotNull(this.module.provideRemoteConfigValues(this.remoteConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.remoteConfigValues();
    }
}
