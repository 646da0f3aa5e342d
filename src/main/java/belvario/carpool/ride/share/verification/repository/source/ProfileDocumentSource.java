/*
 * Abstracts a place that submits a token's document data and that yields an upload token as a
 * Single.
 */
package belvario.carpool.ride.share.verification.repository.source;

import belvario.carpool.ride.share.domain.DocumentUploadToken;

import rx.Single;

public interface ProfileDocumentSource {

    rx.Completable loadDocuments(DocumentUploadToken address);

    Single<DocumentUploadToken> observeDocuments();
}
