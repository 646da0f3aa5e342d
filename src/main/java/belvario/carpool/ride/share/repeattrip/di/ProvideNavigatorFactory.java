/*
 * Adapts RepeatTripActivityModule.provideNavigator to Dagger's Factory interface. It has no
 * dependencies, and each get() returns a new Router after a null check that throws
 * NullPointerException.
 */
package belvario.carpool.ride.share.repeattrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.Router;

public final class ProvideNavigatorFactory implements Factory {
    private final RepeatTripActivityModule module;

    public ProvideNavigatorFactory(RepeatTripActivityModule module) {
        this.module = module;
    }

    /**
     * Every call creates a separate Router.
     */
    public Router provideNavigator() {
        return Preconditions.checkNotNull(this.module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideNavigatorFactory create(RepeatTripActivityModule module) {
        return new ProvideNavigatorFactory(module);
    }

    @Override
    public Object get() {
        return this.provideNavigator();
    }
}
