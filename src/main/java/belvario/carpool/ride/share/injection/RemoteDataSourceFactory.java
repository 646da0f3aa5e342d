/*
 * Supplies an ImageParser through RepositoryModule.createImageParser, which makes a new parser on
 * every call, so get() never hands out the same ImageParser twice.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.bankcard.remote.mapper.ImageParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteDataSourceFactory implements Factory {
  private final RepositoryModule repositoryModule;

  public RemoteDataSourceFactory(RepositoryModule repositoryModule) {
    this.repositoryModule = repositoryModule;
  }

  @Override
  public Object get() {
    return provideRemoteDataSource();
  }

  public static RemoteDataSourceFactory create(RepositoryModule repositoryModule) {
    return new RemoteDataSourceFactory(repositoryModule);
  }

  public ImageParser provideRemoteDataSource() {
    // checkNotNull throws NullPointerException on a null result, but the module as written returns
    // a new object every time.
    return Preconditions.checkNotNull(repositoryModule.createImageParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
