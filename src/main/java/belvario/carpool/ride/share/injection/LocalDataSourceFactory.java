/*
 * Supplies an ImageUrlMapper by calling RepositoryModule.createImageUrlMapper, which constructs a
 * new mapper on every call, so each get() gives a distinct instance.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.bankcard.remote.mapper.ImageUrlMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataSourceFactory implements Factory {
  private final RepositoryModule repositoryModule;

  public LocalDataSourceFactory(RepositoryModule repositoryModule) {
    this.repositoryModule = repositoryModule;
  }

  @Override
  public Object get() {
    return provideLocalDataSource();
  }

  public static LocalDataSourceFactory create(RepositoryModule repositoryModule) {
    return new LocalDataSourceFactory(repositoryModule);
  }

  public ImageUrlMapper provideLocalDataSource() {
    // The module as written never returns null here, so the NullPointerException path of
    // checkNotNull is not reached.
    return Preconditions.checkNotNull(repositoryModule.createImageUrlMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
