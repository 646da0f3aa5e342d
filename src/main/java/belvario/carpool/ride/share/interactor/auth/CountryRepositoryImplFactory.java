/*
 * Dagger-style factory that builds a new CountryRepositoryImpl on every newInstance or get call,
 * reading the ReviewRepository provider at that moment; it caches no instance itself.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.repository.ReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRepositoryImplFactory implements Factory {

    private final Provider<ReviewRepository> countryApiProvider;

    public CountryRepositoryImplFactory(Provider<ReviewRepository> countryApiProvider) {
        this.countryApiProvider = countryApiProvider;
    }

    public static CountryRepositoryImplFactory create(Provider<ReviewRepository> countryApiProvider) {
        return new CountryRepositoryImplFactory(countryApiProvider);
    }

    public CountryRepositoryImpl newInstance() {
        return new CountryRepositoryImpl(countryApiProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
