/*
 * Social sign-in by a token and a secret for a given SocialCredentialType; as a SocialDataGateway
 * it hands itself to a SignInSource.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.interactor.auth.SignInSource;
import belvario.carpool.ride.share.interactor.auth.SocialDataGateway;
import rx.Observable;

@AutoValue
public abstract class SocialLogin implements SocialDataGateway {

    /**
     * Takes the type, an id token and a code, and builds the value in one step without a builder.
     */
    public static SocialLogin create(SocialCredentialType credentialType, String idToken, String code) {
        return new SocialCodeCredentials(credentialType, idToken, code);
    }

    public abstract String getToken();

    public abstract SocialCredentialType getCredentialType();

    public abstract String getSecret();

    /**
     * Returns the source's Observable for this login as is, with no work of its own.
     */
    @Override
    public Observable<ContactDetails> load(SignInSource source) {
        return source.signIn(this);
    }
}
