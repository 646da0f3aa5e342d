/*
 * Provides the network pieces for document upload: a TokenApiClient that parses TokenRequest
 * responses, a TokenRequestMapper typed on DocumentUploadToken and TokenRequest, and a DocumentApi
 * taken from an injected ApiServiceProvider.
 */
package belvario.carpool.ride.share.di.verification;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.verification.repository.source.network.DocumentApi;
import belvario.carpool.ride.share.api.auth.mapping.TokenApiClient;
import belvario.carpool.ride.share.api.auth.mapping.TokenRequestMapper;
import belvario.carpool.ride.share.api.auth.request.TokenRequest;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.DocumentUploadToken;

public class VerificationServiceModule {

    ResponseParser<TokenRequest> provideResponseParser() {
        return new TokenApiClient();
    }

    Mapper<DocumentUploadToken, TokenRequest> provideTokenMapper() {
        return new TokenRequestMapper();
    }

    /**
     * The DocumentApi is not built here; it is whatever getTripService returns from the provider.
     */
    DocumentApi provideDocumentApi(ApiServiceProvider provider) {
        return provider.getTripService();
    }

}
