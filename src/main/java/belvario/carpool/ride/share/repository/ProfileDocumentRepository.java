/*
 * Saves a DocumentUploadToken on its own, together with a ProfileDocument, or with a label, and
 * reads one back as a Single; saves report only completion.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.DocumentUploadToken;
import belvario.carpool.ride.share.domain.ProfileDocument;

import rx.Completable;

public interface ProfileDocumentRepository  {

    Completable saveAddress(DocumentUploadToken newAddress);

    Completable saveAddressDocument(DocumentUploadToken newAddress, ProfileDocument document);

    Completable saveAddressWithLabel(DocumentUploadToken newAddress, String label);

    rx.Single<DocumentUploadToken> observeAddress();
}
