package belvario.carpool.ride.share.verification.repository.source;

import belvario.carpool.ride.share.domain.Address2;

import rx.g;

/**
 * The reading side of the repository. Uploads go through the uploader instead.
 */
public interface ProfileDocumentSource {

    rx.a_2 loadDocuments(Address2 address);

    g<Address2> observeDocuments();
}
