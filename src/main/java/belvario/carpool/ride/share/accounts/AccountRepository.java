/*
 * Adds to SignInSource a gateway-driven sign-in, a sign-in from username, token and phone, and a
 * sign-out, all as RxJava 1 streams.
 */
package belvario.carpool.ride.share.accounts;

import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.interactor.auth.SignInSource;
import belvario.carpool.ride.share.interactor.auth.SocialDataGateway;

public interface AccountRepository extends SignInSource {

    rx.Observable<ContactDetails> signIn(SocialDataGateway socialDataGateway);

    rx.Observable<ContactDetails> signInWithToken(String username, String token, String phone);

    rx.Completable signOut();
}
