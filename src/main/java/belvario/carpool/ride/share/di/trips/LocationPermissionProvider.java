/*
 * Hands out the Router that TripsListModule creates for a TripsFragment. get() delegates to
 * provideLocationPermission, so both paths either yield a Router or throw.
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.trips.TripsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationPermissionProvider implements Factory {
    private final TripsListModule module;
    private final Provider<TripsFragment> viewProvider;

    public LocationPermissionProvider(final TripsListModule module, final Provider<TripsFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static LocationPermissionProvider create(final TripsListModule module, final Provider<TripsFragment> viewProvider) {
        return new LocationPermissionProvider(module, viewProvider);
    }


    @Override
    public Object get() {
        return provideLocationPermission();
    }

    public Router provideLocationPermission() {
        // The fragment is pulled from viewProvider at call time, not at construction, so the
        // Router is built for whichever fragment that Provider returns now. A null Router fails
        // with NullPointerException.
        return Preconditions.checkNotNull(module.provideLocationPermission(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
