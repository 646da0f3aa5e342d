/*
 * Declares one asynchronous lookup that turns a sign-in source into contact details.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.ContactDetails;

import rx.Observable;

public interface SocialDataGateway {
  Observable<ContactDetails> load(SignInSource profile);
}
