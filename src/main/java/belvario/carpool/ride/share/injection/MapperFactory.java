/*
 * Supplies a BankCardCache by calling RepositoryModule.createBankCardCache; because that method
 * constructs a new cache each time, repeated get() calls yield separate BankCardCache objects.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.bankcard.cache.BankCardCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperFactory implements Factory {
  private final RepositoryModule repositoryModule;

  public MapperFactory(RepositoryModule repositoryModule) {
    this.repositoryModule = repositoryModule;
  }

  @Override
  public Object get() {
    return provideMapper();
  }

  public static MapperFactory create(RepositoryModule repositoryModule) {
    return new MapperFactory(repositoryModule);
  }

  public BankCardCache provideMapper() {
    // The result is typed as BankCardCache here, while get() returns it only as Object.
    return Preconditions.checkNotNull(repositoryModule.createBankCardCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
