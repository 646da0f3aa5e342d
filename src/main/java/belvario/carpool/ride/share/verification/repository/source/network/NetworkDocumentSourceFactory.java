/*
 * Dagger factory for NetworkDocumentSource: each get() builds a new instance and asks each of the
 * four Providers for its dependency at that moment. Any sharing or scoping of those dependencies
 * is therefore decided by the providers, not here. create() is a static shortcut to the
 * constructor and keeps no cache.
 */
package belvario.carpool.ride.share.verification.repository.source.network;

import dagger.internal.Factory;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.auth.request.TokenRequest;
import belvario.carpool.ride.share.domain.DocumentUploadToken;
import belvario.carpool.ride.share.ui.profile.verification.send.DocumentTag;

import javax.inject.Provider;

public final class NetworkDocumentSourceFactory implements Factory {

  private final Provider<DocumentApi> apiProvider;

  private final Provider<ResponseParser<TokenRequest>> modelConverterProvider;

  private final Provider<Mapper<DocumentUploadToken, TokenRequest>> domainConverterProvider;

  private final Provider<DocumentTag> applicantIdProvider;

  public NetworkDocumentSourceFactory(
      Provider<DocumentApi> apiProvider,
      Provider<ResponseParser<TokenRequest>> modelConverterProvider,
      Provider<Mapper<DocumentUploadToken, TokenRequest>> domainConverterProvider,
      Provider<DocumentTag> applicantIdProvider) {
    this.apiProvider = apiProvider;
    this.modelConverterProvider = modelConverterProvider;
    this.domainConverterProvider = domainConverterProvider;
    this.applicantIdProvider = applicantIdProvider;
  }

  @Override
  public NetworkDocumentSource get() {
    // Arguments must follow the constructor's order of api, response parser, mapper and tag; the
    // tag provider feeds the applicantIdProvider parameter, which supplies the document type for
    // both requests.
    return new NetworkDocumentSource(
        apiProvider.get(),
        modelConverterProvider.get(),
        domainConverterProvider.get(),
        applicantIdProvider.get());
  }

  public static NetworkDocumentSourceFactory create(
      Provider<DocumentApi> apiProvider,
      Provider<ResponseParser<TokenRequest>> modelConverterProvider,
      Provider<Mapper<DocumentUploadToken, TokenRequest>> domainConverterProvider,
      Provider<DocumentTag> applicantIdProvider) {
    return new NetworkDocumentSourceFactory(
        apiProvider, modelConverterProvider, domainConverterProvider, applicantIdProvider);
  }
}
