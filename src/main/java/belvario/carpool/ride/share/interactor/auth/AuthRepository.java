/*
 * Declares the authentication operations: two session checks, two sign-in variants that emit
 * ContactDetails, a current-user lookup, and Completables for logout, clearing the session and
 * deleting the account.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.ContactDetails;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface AuthRepository {

    Single<Boolean> hasValidSession();

    Observable<ContactDetails> signIn(SocialDataGateway validationErrors);

    Observable<ContactDetails> signIn(String tokenKey, String token, String tokenSource);

    Single<ContactDetails> getCurrentUser();

    Completable logout();

    Single<Boolean> isSignedIn();

    Single<Boolean> isPendingVerification();

    Completable clearSession();

    Completable deleteAccount();
}
