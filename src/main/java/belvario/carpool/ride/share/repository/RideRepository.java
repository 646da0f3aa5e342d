package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.ContactDetails;

import rx.Completable;

/**
 * Contact storage. The clear and reset operations signal only completion or error.
 */
public interface RideRepository {
    rx.g<ContactDetails> updateContact(ContactDetails details);

    rx.g<ContactDetails> getContactDetails();

    Completable clearContacts();

    rx.g<Long> getContactId();

    rx.g<Boolean> hasContact();

    rx.g<Boolean> hasPendingContact();

    Completable resetContacts();
}
