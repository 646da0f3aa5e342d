/*
 * Produces a Router for the registration screens by passing a RouterProvider and the
 * RegistrationActivity into RegistrationModule.provideRegistrationPrefs. The two suppliers are
 * stored, not resolved, at construction, so they only need to be ready when get() runs.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;

/**
 * Yields the Router from provideRegistrationPrefs, built from a RouterProvider and the
 * RegistrationActivity; both suppliers are queried on each get().
 */
public final class SessionFactory implements dagger.internal.Factory {
    private final RegistrationModule module;

    private final javax.inject.Provider<RouterProvider> navigatorProvider;

    private final javax.inject.Provider<RegistrationActivity> viewProvider;

    public SessionFactory(
            RegistrationModule module,
            javax.inject.Provider<RouterProvider> navigatorProvider,
            javax.inject.Provider<RegistrationActivity> viewProvider) {

        this.module = module;

        this.navigatorProvider = navigatorProvider;

        this.viewProvider = viewProvider;
    }

    public static SessionFactory create(
            RegistrationModule module,
            javax.inject.Provider<RouterProvider> navigatorProvider,
            javax.inject.Provider<RegistrationActivity> viewProvider) {
        return new SessionFactory(module, navigatorProvider, viewProvider);
    }

    @Override
    public Object get() {

        // Returns Object to satisfy the raw Factory type; getSession is the typed entry point and
        // gives the same result.
        return getSession();
    }

    public Router getSession() {

        // navigatorProvider.get() runs before viewProvider.get(), following Java's left-to-right
        // argument order; a null Router from the module throws NullPointerException with the
        // message below.
        return dagger.internal.Preconditions.checkNotNull(
                        module.provideRegistrationPrefs(navigatorProvider.get(), viewProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
