/*
 * Dagger Factory that builds a RouterLifecycleBinder for the country-picker screen. On each get()
 * it takes a Router from sessionProvider and a Navigator from dataProvider, in that order. It
 * hands both to CountriesModule.createSession and null-checks the new binder.
 */
package belvario.carpool.ride.share.di.auth.phone;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

public final class CountriesSessionFactory implements Factory<RouterLifecycleBinder> {
    private final CountriesModule module;
    /**
     * Supplies the Router, which is the first argument of createSession.
     */
    private final javax.inject.Provider<Router> sessionProvider;
    /**
     * Supplies the Navigator, which is the second argument of createSession.
     */
    private final javax.inject.Provider<Navigator> dataProvider;

    public CountriesSessionFactory(
            CountriesModule module, javax.inject.Provider<Router> sessionProvider,
            javax.inject.Provider<Navigator> dataProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
    }

    public static CountriesSessionFactory create(
            CountriesModule module,
            javax.inject.Provider<Router> sessionProvider,
            javax.inject.Provider<Navigator> dataProvider
    ) {
        return new CountriesSessionFactory(module, sessionProvider, dataProvider);
    }

    @Override
    public RouterLifecycleBinder get() {
        return provideSession();
    }

    /**
     * Both providers are queried again on every call, so no binder is reused, and a null from the
     * module becomes a NullPointerException with this message.
     */
    public RouterLifecycleBinder provideSession() {
        return checkNotNull(
                module.createSession(
                        sessionProvider.get(), dataProvider.get()),
                "Cannot return null from a " +
                        "non-@Nullable @Provides method"
        );
    }
}
