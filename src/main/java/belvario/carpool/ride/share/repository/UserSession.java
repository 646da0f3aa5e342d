package belvario.carpool.ride.share.repository;

import rx.Single;

/**
 * Whether someone is signed in on this device, and who. accounts.SessionRepository answers it from
 * the stored account.
 */
public interface UserSession {

    Single<Boolean> isLoggedIn();

    Single<Long> getUserId();
}
