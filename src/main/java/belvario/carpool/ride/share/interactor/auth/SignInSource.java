/*
 * Declares a sign-in source with two overloads, one taking a SocialLogin and one a
 * SocialCredential, each emitting the resulting ContactDetails.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.domain.SocialLogin;

import rx.Observable;

public interface SignInSource {

    Observable<ContactDetails> signIn(SocialLogin login);

    Observable<ContactDetails> signIn(SocialCredential credential);
}
