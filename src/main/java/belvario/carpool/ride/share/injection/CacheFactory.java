/*
 * Supplies a BankCardBindMapper from RepositoryModule.createBankCardBindMapper, which builds a new
 * instance on every call, so each get() yields a separate mapper rather than a shared one.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.bankcard.remote.mapper.BankCardBindMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory {
  private final RepositoryModule repositoryModule;

  public CacheFactory(RepositoryModule repositoryModule) {
    this.repositoryModule = repositoryModule;
  }

  @Override
  public Object get() {
    return provideCache();
  }

  public static CacheFactory create(RepositoryModule repositoryModule) {
    return new CacheFactory(repositoryModule);
  }

  public BankCardBindMapper provideCache() {
    // The module method shown returns a newly constructed object, so this null check passes, and a
    // null result would otherwise throw NullPointerException.
    return Preconditions.checkNotNull(repositoryModule.createBankCardBindMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
