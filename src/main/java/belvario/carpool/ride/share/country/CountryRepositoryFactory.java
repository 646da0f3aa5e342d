/*
 * Singleton Dagger factory for CountryRepository, whose constructor needs no dependencies.
 */
package belvario.carpool.ride.share.country;

import dagger.internal.Factory;

public final class CountryRepositoryFactory implements Factory<CountryRepository> {

  private static final CountryRepositoryFactory INSTANCE = new CountryRepositoryFactory();

  public static CountryRepositoryFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public CountryRepository get() {
    return createCountryRepository();
  }

  /**
   * Each call builds a new repository, so the lazily loaded country list is not shared between
   * instances.
   */
  public CountryRepository createCountryRepository() {
    return new CountryRepository();
  }

}
