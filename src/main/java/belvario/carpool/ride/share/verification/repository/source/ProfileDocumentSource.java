package belvario.carpool.ride.share.verification.repository.source;

import belvario.carpool.ride.share.domain.Address2;

import rx.Single;

/**
 * The reading side of the repository. Uploads go through the uploader instead.
 */
public interface ProfileDocumentSource {

    rx.Completable loadDocuments(Address2 address);

    Single<Address2> observeDocuments();
}
