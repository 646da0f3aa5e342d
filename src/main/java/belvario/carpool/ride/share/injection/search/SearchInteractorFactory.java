/*
 * Supplies a FlagSource by reading RemoteConfig from its provider and passing it to
 * SearchModule.provideSearchInteractor. That method wraps the config's ride settings in a
 * SecondaryFlagSource.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<FlagSource> {
  private final SearchModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public SearchInteractorFactory(SearchModule module
      , Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static SearchInteractorFactory create(SearchModule module
      , Provider<RemoteConfig> remoteConfigProvider) {
    return new SearchInteractorFactory(module, remoteConfigProvider);
  }

  @Override
  public FlagSource get() {
    return getSearchInteractor();
  }

  /**
   * Each call builds a new SecondaryFlagSource from whatever ride config RemoteConfig returns at
   * that moment. A null result from the module raises an exception instead of being returned.
   */
  public FlagSource getSearchInteractor() {
    return Preconditions.checkNotNull(
        module.provideSearchInteractor(remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
