/*
 * Supplies the BankCardRepository by taking a BankCardSource from localSource and a BankCardCache
 * from remoteSource and passing them, in that order, to RepositoryModule.createRepository, which
 * wraps them in a new BankCardRepositoryImpl on each call.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.bankcard.source.BankCardSource;
import belvario.carpool.ride.share.bankcard.cache.BankCardCache;
import belvario.carpool.ride.share.repository.BankCardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryImplFactory implements Factory {
  private final RepositoryModule repositoryModule;

  /**
   * The BankCardSource from this provider becomes the first constructor argument of
   * BankCardRepositoryImpl.
   */
  private final javax.inject.Provider<BankCardSource> localSource;

  /**
   * The BankCardCache from this provider becomes the second argument, so the order must match the
   * parameters of createRepository.
   */
  private final javax.inject.Provider<BankCardCache> remoteSource;

  public RepositoryImplFactory(RepositoryModule repositoryModule,
      javax.inject.Provider<BankCardSource> localSource,
      javax.inject.Provider<BankCardCache> remoteSource) {
    this.repositoryModule = repositoryModule;
    this.localSource = localSource;
    this.remoteSource = remoteSource;
  }

  @Override
  public Object get() {
    return provideRepositoryImpl();
  }

  public static RepositoryImplFactory create(RepositoryModule repositoryModule,
      javax.inject.Provider<BankCardSource> localSource,
      javax.inject.Provider<BankCardCache> remoteSource) {
    return new RepositoryImplFactory(repositoryModule, localSource, remoteSource);
  }

  public BankCardRepository provideRepositoryImpl() {
    // localSource is resolved before remoteSource, and an exception from either one stops the
    // repository from being built.
    return Preconditions.checkNotNull(repositoryModule.createRepository(localSource.get(), remoteSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
