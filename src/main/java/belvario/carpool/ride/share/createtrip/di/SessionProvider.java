/*
 * Exposes the Router returned by PostCreateTripModule.provideNavigator, with get and
 * provideSession returning the same value.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.Router;

public final class SessionProvider implements Factory {
    private final PostCreateTripModule module;

    public SessionProvider(PostCreateTripModule module) {
        this.module = module;
    }

    public static SessionProvider create(PostCreateTripModule module) {
        return new SessionProvider(module);
    }

    @Override
    public Object get() {
        return provideSession();
    }

    /**
     * Calls the module anew on each request and throws NullPointerException with the quoted
     * message if it returns null.
     */
    public Router provideSession() {
        return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
