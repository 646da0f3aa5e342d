/*
 * Each get calls MyTripsModule.provideNavigator afresh and keeps no instance between calls. If
 * that call returns null, checkNotNull raises a NullPointerException, so a caller never receives a
 * null RouterProvider.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.navigation.RouterProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RouterProvider from provideNavigator, which takes no inputs.
 */
public final class NavigatorFactory implements Factory<RouterProvider> {
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public NavigatorFactory(MyTripsModule module) {
        this.module = module;
    }

    @Override
    public RouterProvider get() {
        return provideNavigator();
    }

    public static NavigatorFactory create(MyTripsModule module) {
        return new NavigatorFactory(module);
    }

    public RouterProvider provideNavigator() {
        return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
