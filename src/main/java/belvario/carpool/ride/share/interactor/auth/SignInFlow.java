/*
 * Drives the sign-in screen. canShowLogin combines two AuthRepository checks. signInAndLoadProfile
 * chains social sign-in, an onboarding reset through LoginUseCase, and a conditional profile load
 * through ProfileLoader. These steps run strictly in that order, because each stage is subscribed
 * only after the previous one emits or completes. clearSession forwards to the repository.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.interactor.user.ProfileLoader;

import rx.Completable;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

public class SignInFlow {

    private final AuthRepository authRepository;
    private final LoginUseCase loginUseCase;
    private final ProfileLoader profileLoader;

    public SignInFlow(AuthRepository authRepository,
                      LoginUseCase loginUseCase,
                      ProfileLoader profileLoader) {

        this.authRepository = authRepository;
        this.loginUseCase = loginUseCase;
        this.profileLoader = profileLoader;
    }

    public Single<Boolean> canShowLogin() {

        // Subscribes to both Singles and gives true only when the user is neither signed in nor
        // pending. For example, signed in false and pending true gives false. If either source
        // fails, the zip fails.
        return Single.zip(authRepository.isSignedIn(),
                authRepository.isPendingVerification(),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isAuthorized, Boolean isPending) {
                        return neitherSignedInNorPending(isAuthorized, isPending);
                    }

                    private boolean neitherSignedInNorPending(Boolean signedIn, Boolean pendingVerification) {
                        return !signedIn && !pendingVerification;
                    }
                });
    }

    public Single<Boolean> signInAndLoadProfile(SocialCredential credential) {

        // The final toSingle needs sign-in to emit exactly one contact; none or more than one
        // becomes an error. Each contact waits for the onboarding reset to complete and is then
        // passed on unchanged. A failed reset fails the whole flow.
        return authRepository.signIn(credential)
                .flatMapSingle(new Func1<ContactDetails, Single<ContactDetails>>() {
                    @Override
                    public Single<ContactDetails> call(ContactDetails details) {
                        return resetOnboardingThen(details);
                    }

                    private Single<ContactDetails> resetOnboardingThen(ContactDetails details) {
                        return loginUseCase.resetOnboarding().andThen(Single.just(details));
                    }
                })
                .flatMapSingle(new Func1<ContactDetails, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> call(ContactDetails details) {
                        return loadProfileIfNeeded(details);
                    }

                    private Single<Boolean> loadProfileIfNeeded(ContactDetails details) {

                        // The profile is loaded only when blocked() is true and verified() is
                        // false, and the result is then true; an error from the load fails the
                        // flow. In every other case the result is false and nothing is loaded; for
                        // example, blocked true with verified true gives false.
                        if (details.blocked() && !details.verified()) {

                            return profileLoader.loadProfile()
                                    .andThen(Single.just(true));
                        } else {
                            return Single.just(false);
                        }
                    }
                })
                .toSingle();
    }

    public Completable clearSession() {
        return authRepository.clearSession();
    }
}
