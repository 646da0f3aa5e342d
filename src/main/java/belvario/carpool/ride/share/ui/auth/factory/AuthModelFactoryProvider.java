/*
 * Dagger factory with no dependencies that hands out a new AuthModelFactory on every get.
 */
package belvario.carpool.ride.share.ui.auth.factory;

import dagger.internal.Factory;

public final class AuthModelFactoryProvider implements Factory {

    /**
     * Single shared instance, returned by every getInstance call.
     */
    private static final AuthModelFactoryProvider INSTANCE = new AuthModelFactoryProvider();

    public static AuthModelFactoryProvider getInstance() {
        return INSTANCE;
    }

    public AuthModelFactory newInstance() {
        return new AuthModelFactory();
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
