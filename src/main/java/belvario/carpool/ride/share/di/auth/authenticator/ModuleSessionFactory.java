/*
 * Dagger Factory that builds a RouterLifecycleBinder for the authenticator screen. On each get()
 * it takes a Router from sessionProvider and a Navigator from dataProvider, in that order. It
 * passes both to AuthModule.createSession and null-checks the result.
 */
package belvario.carpool.ride.share.di.auth.authenticator;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

public final class ModuleSessionFactory implements Factory<RouterLifecycleBinder> {
    private final AuthModule module;
    /**
     * Supplies the Router, which is the first argument of createSession.
     */
    private final javax.inject.Provider<Router> sessionProvider;
    /**
     * Supplies the Navigator, which is the second argument of createSession.
     */
    private final javax.inject.Provider<Navigator> dataProvider;

    public ModuleSessionFactory(
            AuthModule module, javax.inject.Provider<Router> sessionProvider,
            javax.inject.Provider<Navigator> dataProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
    }

    public static ModuleSessionFactory create(
            AuthModule module,
            javax.inject.Provider<Router> sessionProvider,
            javax.inject.Provider<Navigator> dataProvider
    ) {
        return new ModuleSessionFactory(module, sessionProvider, dataProvider);
    }

    @Override
    public RouterLifecycleBinder get() {
        return provideSession();
    }

    /**
     * Both providers are queried on every call, so a new binder is made each time, and a null from
     * the module becomes a NullPointerException with this message.
     */
    public RouterLifecycleBinder provideSession() {
        return checkNotNull(
                module.createSession(sessionProvider.get(), dataProvider.get()),
                "Cannot return null from a " +
                        "non-@Nullable @Provides method"
        );
    }
}
