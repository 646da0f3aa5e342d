/*
 * Dagger-style factory that builds a fresh RoleLoader on every newInstance or get call, from the
 * FareInteractor and AuthRepository providers read at that moment.
 */
package belvario.carpool.ride.share.interactor.user;

import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.fare.FareInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleLoaderFactory implements Factory {

    private final Provider<FareInteractor> rideRepositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;

    public RoleLoaderFactory(Provider<FareInteractor> rideRepositoryProvider,
                             Provider<AuthRepository> authRepositoryProvider) {
        this.rideRepositoryProvider = rideRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static RoleLoaderFactory create(
            Provider<FareInteractor> rideRepositoryProvider,
            Provider<AuthRepository> authRepositoryProvider) {
        // Static entry point that does the same as the constructor.
        return new RoleLoaderFactory(rideRepositoryProvider, authRepositoryProvider);
    }

    public RoleLoader newInstance() {
        return new RoleLoader(rideRepositoryProvider.get(), authRepositoryProvider.get());
    }

    @Override
    public Object get() {
        // The Factory type is raw, so get returns Object; it returns the same thing as
        // newInstance.
        return newInstance();
    }
}
