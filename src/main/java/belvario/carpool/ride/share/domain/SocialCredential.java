/*
 * Social sign-in credential holding a type, an account id, two AddressDistance contacts, a label
 * and a display name. As a SocialDataGateway it hands itself to a SignInSource, which returns the
 * resulting ContactDetails as an rx Observable.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.interactor.auth.SignInSource;
import belvario.carpool.ride.share.interactor.auth.SocialDataGateway;
import rx.Observable;

@AutoValue
public abstract class SocialCredential implements SocialDataGateway {

    public abstract SocialCredentialType getCredentialType();

    public abstract String getAccountId();

    public abstract AddressDistance getFirstContact();

    public abstract AddressDistance getSecondContact();

    public abstract String getLabel();

    public abstract String getDisplayName();

    @Override
    public Observable<ContactDetails> load(SignInSource source) {
        return source.signIn(this);
    }

    /**
     * Presets only the type, account id and first contact; the second contact, label and display
     * name come from later setters.
     */
    public static Builder newBuilder(SocialCredentialType type, String id, AddressDistance contact) {
        return new SocialTokenCredentials
                .SocialTokenCredentialsBuilder()
                .setType(type)
                .setAccountId(id)
                .setFirstContact(contact);
    }

    /**
     * Shortcut for newBuilder followed by build with no other setters.
     */
    public static SocialCredential create(SocialCredentialType type, String id, AddressDistance contact) {
        return newBuilder(type, id, contact)
                .build();
    }


    @AutoValue.Builder
    public abstract static class Builder {
        public abstract SocialCredential build();

        public abstract Builder setFirstContact(AddressDistance firstContact);

        public abstract Builder setAccountId(String accountId);

        public abstract Builder setLabel(String label);

        public abstract Builder setDisplayName(String displayName);
    }
}
