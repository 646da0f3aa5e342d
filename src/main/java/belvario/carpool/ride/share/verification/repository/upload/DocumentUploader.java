/*
 * Contract for sending a document for a given upload token, built either from a ProfileDocument or
 * from a file uri string.
 */
package belvario.carpool.ride.share.verification.repository.upload;

import belvario.carpool.ride.share.domain.DocumentUploadToken;
import belvario.carpool.ride.share.domain.ProfileDocument;

public interface DocumentUploader {

    rx.Completable uploadDocument(DocumentUploadToken address, ProfileDocument doc);
    rx.Completable uploadDocumentFromUri(DocumentUploadToken address, String path);

}
