/*
 * Builds a RouterLifecycleBinder through ErrorModule.provideNavigator. It pairs the Router and the
 * NavigationRouter view pulled from providers on each get(). Because the module uses new, every
 * call returns a distinct binder.
 */
package belvario.carpool.ride.share.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.NavigationRouter;

public final class NavigatorFactory implements Factory<belvario.carpool.ride.share.navigation.RouterLifecycleBinder> {
    private final ErrorModule module;

    private final javax.inject.Provider<Router> sessionProvider;

    private final javax.inject.Provider<NavigationRouter> viewProvider;

    /**
     * Holds the module and both providers; neither provider is called here.
     */
    public NavigatorFactory(ErrorModule module, javax.inject.Provider<Router> sessionProvider, javax.inject.Provider<NavigationRouter> viewProvider) {

        this.module = module;
        this.sessionProvider = sessionProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public RouterLifecycleBinder get() {
        return getNavigator();
    }

    public static NavigatorFactory create(ErrorModule module, javax.inject.Provider<Router> sessionProvider, javax.inject.Provider<NavigationRouter> viewProvider) {
        return new NavigatorFactory(module, sessionProvider, viewProvider);
    }

    public belvario.carpool.ride.share.navigation.RouterLifecycleBinder getNavigator() {
        // The Router is fetched before the view. A null from the module throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideNavigator(sessionProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
