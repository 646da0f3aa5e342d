/*
 * Implements ProfileDocumentSource over DocumentApi, with the DocumentTag's tag naming the
 * document type in both calls. loadDocuments reports only success or failure, because
 * toCompletable discards the returned AuthResponse. observeDocuments fetches an upload token and
 * turns it into the domain type in two steps: the response result is parsed into a TokenRequest,
 * and the mapper then converts that into a DocumentUploadToken.
 */
package belvario.carpool.ride.share.verification.repository.source.network;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.verification.repository.source.ProfileDocumentSource;
import belvario.carpool.ride.share.api.auth.inspection.InspectionIdBody;
import belvario.carpool.ride.share.api.auth.request.TokenRequest;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.domain.DocumentUploadToken;
import belvario.carpool.ride.share.ui.profile.verification.send.DocumentTag;

import rx.functions.Func1;
import rx.Single;

public class NetworkDocumentSource implements ProfileDocumentSource {

    private final DocumentApi api;
    private final ResponseParser<TokenRequest> modelConverter;
    private final Mapper<DocumentUploadToken, TokenRequest> domainConverter;
    /**
     * Only getTag() is read, and it is read again on every call rather than cached, so a changed
     * tag affects the next request.
     */
    private final DocumentTag applicantIdProvider;

    public NetworkDocumentSource(DocumentApi api,
                                 ResponseParser<TokenRequest> modelConverter,
                                 Mapper<DocumentUploadToken, TokenRequest> domainConverter,
                                 DocumentTag applicantIdProvider) {
        this.api = api;
        this.modelConverter = modelConverter;
        this.domainConverter = domainConverter;
        this.applicantIdProvider = applicantIdProvider;
    }

    @Override public rx.Completable loadDocuments(DocumentUploadToken address) {
        // The inspection id becomes the request body, the user id fills the userId path and the
        // tag fills documentType.
        InspectionIdBody body = new InspectionIdBody(address.getInspectionId());
        return api.postDocument(address.getUserId(), applicantIdProvider.getTag(), body).toCompletable();
    }

    @Override public Single<DocumentUploadToken> observeDocuments() {
        return api.fetchUploadToken(applicantIdProvider.getTag())
                .map(new Func1<AuthResponse, TokenRequest>() {
                    @Override public TokenRequest call(AuthResponse authResponse) {
                        // An exception thrown by the parser here, or by the mapper below, ends the
                        // stream with that error instead of a value.
                        return modelConverter.parse(authResponse.getResult());
                    }
                })
                .map(new Func1<TokenRequest, DocumentUploadToken>() {
                    @Override public DocumentUploadToken call(TokenRequest tokenRequest) {
                        return domainConverter.mapOne(tokenRequest);
                    }
                })
                .first()
                .toSingle();
    }

}
