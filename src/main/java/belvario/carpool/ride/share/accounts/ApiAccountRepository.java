/*
 * Signs in against the remote auth API and turns each response into ContactDetails. Social and
 * credential sign-ins go through toSession, which maps every UserProfile. The gateway sign-in
 * passes this repository to the gateway as the source to load from. Token sign-in maps the
 * AccountSession and adds the avatar URL that toSession last remembered in savedPhone. The builder
 * slots carry other data than their names: phone holds the account type, verified the new-user
 * flag, email the phone and firstName the access token. SessionRepository.saveUser reads the slots
 * back in that same arrangement.
 */
package belvario.carpool.ride.share.accounts;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.auth.model.AccountSession;
import belvario.carpool.ride.share.auth.model.UserProfile;
import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.domain.SocialLogin;
import belvario.carpool.ride.share.interactor.auth.SocialDataGateway;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.StringUtils;

public class ApiAccountRepository implements AccountRepository {

    /**
     * Read once from resources and written into the phone slot of every ContactDetails built here.
     */
    private final String accountType;
    private final ApiServiceProvider api;
    /**
     * Shared across calls: written by toSession from the profile's avatar URL and read by
     * signInWithToken.
     */
    private String savedPhone;

    public ApiAccountRepository(ApiServiceProvider api, ResourceProvider resourceProvider) {
        this.api = api;
        accountType = resourceProvider.getString(R.string.account_type);
    }

    private rx.Observable<ContactDetails> toSession(rx.Observable<UserProfile> profile) {
        // Cleared when the stream is built, not when it is subscribed. The value is set again only
        // when a profile with an avatar URL is mapped.
        savedPhone = null;
        // Each profile is mapped to exactly one ContactDetails through Observable.just, so the
        // output emits as many items as the input.
        return profile.flatMap(new rx.functions.Func1<UserProfile, rx.Observable<? extends ContactDetails>>() {
            @Override
            public rx.Observable<? extends ContactDetails> call(UserProfile userProfile) {
                // verified receives the new-user flag and blocked the phone-verified flag;
                // saveUser later stores verified as the entity's new-user flag.
                ContactDetails.ContactDetailsBuilder builder = ContactDetails.builder()
                        .id(userProfile.getUserId()).phone(accountType).verified(userProfile.isNewUser())
                        .blocked(userProfile.isPhoneVerified());
                // Optional fields are copied only when non-empty; otherwise the slot keeps
                // whatever the builder holds by default.
                if (!StringUtils.isNullOrEmpty(userProfile.getPhone())) {
                    builder.email(userProfile.getPhone());
                }
                if (!StringUtils.isNullOrEmpty(userProfile.getAvatarUrl())) {
                    builder.lastName(userProfile.getAvatarUrl());
                    savedPhone = userProfile.getAvatarUrl();
                }
                if (!StringUtils.isNullOrEmpty(userProfile.getAccessToken())) {
                    // The access token goes into firstName, which saveUser stores as the auth
                    // token.
                    builder.firstName(userProfile.getAccessToken());
                }
                return rx.Observable.just(builder.build());
            }
        });
    }

    @Override
    public rx.Observable<ContactDetails> signIn(SocialLogin socialLogin) {
        // Building the stream through toSession resets savedPhone at once, even before
        // subscription.
        return toSession(api.getAuthRepository().signInSocial(socialLogin));
    }

    @Override
    public rx.Observable<ContactDetails> signIn(SocialCredential socialCredential) {
        return toSession(api.getAuthRepository().signInWithCredential(socialCredential));
    }

    @Override
    public rx.Observable<ContactDetails> signIn(SocialDataGateway gateway) {
        // The gateway receives this repository as its SignInSource.
        return gateway.load(this);
    }

    @Override
    public rx.Observable<ContactDetails> signInWithToken(final String username, String token, final String phone) {
        // The API call takes phone, username, token in that order, which differs from this
        // method's parameter order.
        return api.getAuthRepository().signInWithToken(phone, username, token).flatMap(new rx.functions
                .Func1<AccountSession, rx.Observable<? extends ContactDetails>>() {
            @Override
            public rx.Observable<? extends ContactDetails> call(AccountSession session) {
                // Here email receives the phone argument instead of a value from the session.
                ContactDetails.ContactDetailsBuilder builder = ContactDetails.builder()
                        .id(session.getUserId()).firstName(session.getAccessToken()).phone(accountType)
                        .verified(session.isNewUser()).email(phone);
                // Set only if a profile with an avatar URL was mapped earlier on this instance.
                if (savedPhone != null) {
                    builder.lastName(savedPhone);
                }
                return rx.Observable.just(builder.build());
            }
        });
    }

    @Override
    public rx.Completable signOut() {
        // Cleared before the logout request is built, so a later token sign-in does not reuse it
        // even if logout fails. toCompletable discards any emitted value.
        savedPhone = null;
        return api.getAuthRepository().logout().toCompletable();
    }
}
