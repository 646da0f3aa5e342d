package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.navigation.Destination2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Destination2 from provideNavigator, which takes no inputs.
 */
public final class NavigatorFactory implements Factory<Destination2> {
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public NavigatorFactory(MyTripsModule module) {
        this.module = module;
    }

    @Override
    public Destination2 get() {
        return provideNavigator();
    }

    public static NavigatorFactory create(MyTripsModule module) {
        return new NavigatorFactory(module);
    }

    public Destination2 provideNavigator() {
        // A null navigator throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
