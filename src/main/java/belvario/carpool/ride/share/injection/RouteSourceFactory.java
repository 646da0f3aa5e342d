/*
 * Supplies a GoogleMapsUrlProvider, the type RouteProviderFactory takes. It resolves the
 * application and the MeetPointsConfig and passes them to
 * ProvidersModule.provideGoogleMapsUrlProvider, which constructs a new instance on each get. The
 * meet-points config arrives here as its own binding, whereas the search and geocode paths read it
 * from remoteConfig.getMeetPointsConfig() inside the module. A null from the module becomes an
 * exception.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.net.api.GoogleMapsUrlProvider;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteSourceFactory implements Factory<GoogleMapsUrlProvider> {
    private final ProvidersModule module;
    private final Provider<BelvaRioApplication> application;
    private final Provider<MeetPointsConfig> meetPointsConfig;

    public RouteSourceFactory(
            ProvidersModule module,
            Provider<BelvaRioApplication> application,
            Provider<MeetPointsConfig> meetPointsConfig) {
        this.module = module;
        this.application = application;
        this.meetPointsConfig = meetPointsConfig;
    }

    public static RouteSourceFactory create(
            ProvidersModule module,
            Provider<BelvaRioApplication> application,
            Provider<MeetPointsConfig> meetPointsConfig) {
        return new RouteSourceFactory(module, application, meetPointsConfig);
    }

    @Override
    public GoogleMapsUrlProvider get() {
        return createGoogleMapsUrlProvider();
    }

    public GoogleMapsUrlProvider createGoogleMapsUrlProvider() {
        return Preconditions.checkNotNull(
                module.provideGoogleMapsUrlProvider(application.get(), meetPointsConfig.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
