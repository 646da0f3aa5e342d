/*
 * Exposes login-screen operations: two remote-config values wrapped in Singles, an onboarding
 * reset Completable, and sign-in and current-user calls passed straight to AuthRepository. It
 * keeps no state beyond its four collaborators.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.interactor.push.NotificationRegistration;
import belvario.carpool.ride.share.services.remoteconfig.SocialAuthScreenConfig;
import belvario.carpool.ride.share.services.remoteconfig.SocialProvidersConfig;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class LoginUseCase {

    private final AuthRepository authRepository;
    private final NotificationRegistration onboardingStore;
    private final SocialProvidersConfig socialLoginFlags;
    private final SocialAuthScreenConfig socialAuthConfig;

    public LoginUseCase(AuthRepository authRepository,
                        NotificationRegistration onboardingStore,
                        SocialProvidersConfig socialLoginFlags,
                        SocialAuthScreenConfig socialAuthConfig) {
        this.authRepository = authRepository;
        this.onboardingStore = onboardingStore;
        this.socialLoginFlags = socialLoginFlags;
        this.socialAuthConfig = socialAuthConfig;
    }

    public Single<Boolean> isSocialLoginEnabled() {
        // The flag is read when this method is called, not when the Single is subscribed, because
        // Single.just receives a value that is already computed.
        return Single.just(socialLoginFlags.isSocialLoginEnabled());
    }

    public Single<SocialAuthScreenType> getSocialAuthScreen() {
        // Like isSocialLoginEnabled, the screen type is read at call time.
        return Single.just(socialAuthConfig.getSocialScreenType());
    }

    public Completable resetOnboarding() {
        // Delegates the reset to register() on the NotificationRegistration. SignInFlow calls this
        // after each successful sign-in.
        return onboardingStore.register();
    }

    public Observable<ContactDetails> signIn(SocialDataGateway details) {
        return authRepository.signIn(details);
    }

    public Single<ContactDetails> getCurrentUser() {
        return authRepository.getCurrentUser();
    }
}
