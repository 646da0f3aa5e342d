/*
 * Produces the TripActionFactory named with the my_trips_screen string. It passes a
 * ResourceProvider, resolved on each call, to MyTripsModule.provideScreenName.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.services.analytics.factories.TripActionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenNameFactory implements Factory<TripActionFactory> {

    private final javax.inject.Provider<ResourceProvider> serviceProvider;
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public ScreenNameFactory(MyTripsModule module, javax.inject.Provider<ResourceProvider> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public TripActionFactory get() {
        return provideScreenName();
    }

    public static ScreenNameFactory create(MyTripsModule module, javax.inject.Provider<ResourceProvider> serviceProvider) {
        return new ScreenNameFactory(module, serviceProvider);
    }

    /**
     * Each call repeats the provider lookup and the module call with no caching. If the module
     * returns null, the call fails at once with a NullPointerException.
     */
    public TripActionFactory provideScreenName() {
        return Preconditions.checkNotNull(module.provideScreenName(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
