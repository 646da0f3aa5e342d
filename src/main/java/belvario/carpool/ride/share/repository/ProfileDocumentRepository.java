package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Address2;
import belvario.carpool.ride.share.domain.ProfileDocument;

import rx.Completable;

/**
 * Three ways to save an address: on its own, with a document, or with a label. Each reports only
 * completion or error.
 */
public interface ProfileDocumentRepository  {

    Completable saveAddress(Address2 newAddress);

    Completable saveAddressDocument(Address2 newAddress, ProfileDocument document);

    Completable saveAddressWithLabel(Address2 newAddress, String label);

    rx.Single<Address2> observeAddress();
}
