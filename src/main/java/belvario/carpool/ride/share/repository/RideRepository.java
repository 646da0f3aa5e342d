/*
 * Current-user storage: save, read and remove ContactDetails, and read the user id. It also
 * exposes two separate Boolean states, logged in and authorized, and markAuthorized sets the
 * authorized one.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.ContactDetails;

import rx.Completable;

public interface RideRepository {
    rx.Single<ContactDetails> saveUser(ContactDetails details);

    rx.Single<ContactDetails> getCurrentUser();

    Completable removeUser();

    rx.Single<Long> getUserId();

    rx.Single<Boolean> isLoggedIn();

    rx.Single<Boolean> isAuthorized();

    Completable markAuthorized();
}
