/*
 * Supplies a BindListParser through RepositoryModule.createBindListParser, which constructs a new
 * parser on each call, so no instance is reused between get() calls.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.bankcard.remote.mapper.BindListParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory {
  private final RepositoryModule repositoryModule;

  public ModelFactory(RepositoryModule repositoryModule) {
    this.repositoryModule = repositoryModule;
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static ModelFactory create(RepositoryModule repositoryModule) {
    return new ModelFactory(repositoryModule);
  }

  public BindListParser provideModel() {
    // With the module as shown this check always passes, because the module returns a newly
    // constructed object.
    return Preconditions.checkNotNull(repositoryModule.createBindListParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
