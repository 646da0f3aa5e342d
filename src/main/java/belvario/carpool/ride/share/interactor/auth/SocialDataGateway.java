package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.ContactDetails;

import rx.c_2;

/**
 * Loads contact details for one sign-in source.
 */
public interface SocialDataGateway {
  c_2<ContactDetails> load(SignInSource profile);
}
