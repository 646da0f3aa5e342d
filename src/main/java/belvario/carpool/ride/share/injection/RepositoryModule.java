/*
 * Builds the bank card data layer: four parsing and mapping objects and a BankCardCache, each
 * created new per call; a BankCardRemoteSource assembled from the API service and those four
 * mappers; and a BankCardRepositoryImpl that combines a BankCardSource with a BankCardCache. The
 * factories in this package call these methods. Nothing here keeps instances, so sharing happens
 * only if something above caches them.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.bankcard.BankCardRepositoryImpl;
import belvario.carpool.ride.share.bankcard.source.BankCardSource;
import belvario.carpool.ride.share.bankcard.cache.BankCardCache;
import belvario.carpool.ride.share.bankcard.remote.BankCardRemoteSource;
import belvario.carpool.ride.share.bankcard.remote.mapper.BankCardBindMapper;
import belvario.carpool.ride.share.bankcard.remote.mapper.BindListParser;
import belvario.carpool.ride.share.bankcard.remote.mapper.ImageParser;
import belvario.carpool.ride.share.bankcard.remote.mapper.ImageUrlMapper;
import belvario.carpool.ride.share.repository.BankCardRepository;

/**
 * The class is package-private and has no fields, so each method's result depends only on its
 * arguments.
 */
class RepositoryModule {
  // region repository
  BankCardSource createRepositoryImpl(ApiServiceProvider dispatcher, BindListParser bindListParser,
      BankCardBindMapper bindMapper, ImageParser imageParser, ImageUrlMapper imageUrlMapper) {
    return new BankCardRemoteSource(dispatcher,bindListParser,bindMapper,imageParser,imageUrlMapper);
  }

  BankCardRepository createRepository(BankCardSource localSource, BankCardCache remoteSource) {
    return new BankCardRepositoryImpl(localSource,remoteSource);
  }

  // endregion

  // region data source

  BindListParser createBindListParser() {
    return new BindListParser();
  }

  BankCardBindMapper createBankCardBindMapper() {
    return new BankCardBindMapper();
  }

  ImageParser createImageParser() {
    return new ImageParser();
  }

  ImageUrlMapper createImageUrlMapper() {
    return new ImageUrlMapper();
  }

  BankCardCache createBankCardCache() {
    return new BankCardCache();
  }
  // endregion
}
