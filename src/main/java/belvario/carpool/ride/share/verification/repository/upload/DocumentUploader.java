package belvario.carpool.ride.share.verification.repository.upload;

import belvario.carpool.ride.share.domain.Address2;
import belvario.carpool.ride.share.domain.ProfileDocument;

/**
 * Uploads either a filled-in document or a bare photo given by a file URI.
 */
public interface DocumentUploader {

    rx.Completable uploadDocument(Address2 address, ProfileDocument doc);
    rx.Completable uploadDocumentFromUri(Address2 address, String path);

}
