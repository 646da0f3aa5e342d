/*
 * Dagger factory that builds a ContactLookup from two providers, one for the profile repository
 * and one for the country repository.
 */
package belvario.carpool.ride.share.interactor.contact;

import dagger.internal.Factory;

import belvario.carpool.ride.share.interactor.auth.CountryRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;

import javax.inject.Provider;

public final class ContactLookupFactory implements Factory {
  private final Provider<ProfileRepository> repositoryProvider;
  private final Provider<CountryRepository> checkerProvider;

  public ContactLookupFactory(Provider<ProfileRepository> repositoryProvider, Provider<CountryRepository> checkerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.checkerProvider = checkerProvider;
  }

  public static ContactLookupFactory of(Provider<ProfileRepository> repositoryProvider, Provider<CountryRepository> checkerProvider) {
    return new ContactLookupFactory(repositoryProvider, checkerProvider);
  }

  /**
   * Each call reads both providers again and returns a new ContactLookup. Two results share a
   * dependency only if the provider hands out the same object.
   */
  public ContactLookup createInteractor() {
    return new ContactLookup(repositoryProvider.get(), checkerProvider.get());
  }

  /**
   * Untyped Factory entry point that returns exactly what createInteractor builds.
   */
  @Override public Object get() {
    return createInteractor();
  }
}
