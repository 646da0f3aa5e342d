/*
 * Supplies the RouterProvider returned by RegistrationModule.provideRoutingPrefs, the type
 * SessionFactory takes as its first input; a null result throws NullPointerException at lookup.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.navigation.RouterProvider;

public final class UserFactory implements dagger.internal.Factory {
    private final RegistrationModule module;

    public UserFactory(RegistrationModule module) {

        this.module = module;
    }

    public static UserFactory create(RegistrationModule module) {
        return new UserFactory(module);
    }

    public RouterProvider getUser() {

        return dagger.internal.Preconditions.checkNotNull(module.provideRoutingPrefs(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {

        // Raw-typed entry point that forwards to getUser.
        return getUser();
    }
}
