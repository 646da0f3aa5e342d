package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.ContactDetails;

import rx.Completable;

/**
 * Contact storage. The clear and reset operations signal only completion or error.
 */
public interface RideRepository {
    rx.Single<ContactDetails> updateContact(ContactDetails details);

    rx.Single<ContactDetails> getContactDetails();

    Completable clearContacts();

    rx.Single<Long> getContactId();

    rx.Single<Boolean> hasContact();

    rx.Single<Boolean> hasPendingContact();

    Completable resetContacts();
}
