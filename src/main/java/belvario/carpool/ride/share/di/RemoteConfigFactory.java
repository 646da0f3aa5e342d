/*
 * Provides the GeoPermissionConfig by handing the application from its provider to
 * AppModule.provideRemoteConfig. That method looks up the RemoteConfig service and returns its app
 * config. Unlike the other factories here, nothing is constructed, so repeated get() calls return
 * whatever RemoteConfig hands back each time.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.remoteconfig.GeoPermissionConfig;

public final class RemoteConfigFactory implements Factory<GeoPermissionConfig> {
    private final AppModule module;

    private final javax.inject.Provider<BelvaRioApplication> applicationProvider;

    public RemoteConfigFactory(AppModule module, javax.inject.Provider<BelvaRioApplication> applicationProvider) {

        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GeoPermissionConfig get() {
        return getRemoteConfig();
    }

    public static RemoteConfigFactory create(AppModule module, javax.inject.Provider<BelvaRioApplication> applicationProvider) {
        return new RemoteConfigFactory(module, applicationProvider);
    }

    public static GeoPermissionConfig provideRemoteConfig(AppModule module, BelvaRioApplication app) {
        // Takes an application already in hand instead of a provider. A null config throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRemoteConfig(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    public GeoPermissionConfig getRemoteConfig() {
        return Preconditions.checkNotNull(module.provideRemoteConfig(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
