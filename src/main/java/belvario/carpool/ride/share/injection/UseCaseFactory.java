/*
 * Supplies the BankCardSource by resolving five inputs from their providers, an API service and
 * four bank card parsers and mappers, and passing them to RepositoryModule.createRepositoryImpl,
 * which builds a new BankCardRemoteSource around them. The constructor and the static create
 * method take the same arguments in the same order. get() forwards to provideUseCase, so every
 * request resolves all five inputs again and yields another source.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.bankcard.source.BankCardSource;
import belvario.carpool.ride.share.bankcard.remote.mapper.BankCardBindMapper;
import belvario.carpool.ride.share.bankcard.remote.mapper.BindListParser;
import belvario.carpool.ride.share.bankcard.remote.mapper.ImageParser;
import belvario.carpool.ride.share.bankcard.remote.mapper.ImageUrlMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseFactory implements Factory {
  private final RepositoryModule repositoryModule;

  /**
   * This provider supplies the ApiServiceProvider that BankCardRemoteSource receives as its first
   * argument.
   */
  private final javax.inject.Provider<ApiServiceProvider> dispatcher;

  private final javax.inject.Provider<BindListParser> bindListParser;

  private final javax.inject.Provider<BankCardBindMapper> bindMapper;

  private final javax.inject.Provider<ImageParser> imageParser;

  private final javax.inject.Provider<ImageUrlMapper> imageUrlMapper;

  /**
   * Providers are stored without null checks; a null one throws NullPointerException only when
   * provideUseCase calls get() on it.
   */
  public UseCaseFactory(RepositoryModule repositoryModule,
      javax.inject.Provider<ApiServiceProvider> dispatcher,
      javax.inject.Provider<BindListParser> bindListParser, javax.inject.Provider<BankCardBindMapper> bindMapper,
      javax.inject.Provider<ImageParser> imageParser, javax.inject.Provider<ImageUrlMapper> imageUrlMapper) {
    this.repositoryModule = repositoryModule;
    this.dispatcher = dispatcher;
    this.bindListParser = bindListParser;
    this.bindMapper = bindMapper;
    this.imageParser = imageParser;
    this.imageUrlMapper = imageUrlMapper;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  public static UseCaseFactory create(RepositoryModule repositoryModule,
      javax.inject.Provider<ApiServiceProvider> dispatcher,
      javax.inject.Provider<BindListParser> bindListParser, javax.inject.Provider<BankCardBindMapper> bindMapper,
      javax.inject.Provider<ImageParser> imageParser, javax.inject.Provider<ImageUrlMapper> imageUrlMapper) {
    return new UseCaseFactory(repositoryModule, dispatcher, bindListParser, bindMapper, imageParser, imageUrlMapper);
  }

  public BankCardSource provideUseCase() {
    // Inputs resolve left to right, dispatcher first and imageUrlMapper last; an exception from
    // any provider skips the remaining providers and the call to createRepositoryImpl.
    return Preconditions.checkNotNull(repositoryModule.createRepositoryImpl(dispatcher.get(), bindListParser.get(), bindMapper.get(), imageParser.get(), imageUrlMapper.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
