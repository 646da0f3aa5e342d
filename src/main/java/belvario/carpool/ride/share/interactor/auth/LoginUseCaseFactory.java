/*
 * Dagger-style factory for LoginUseCase that holds one Provider for each constructor argument.
 * Each newInstance or get call asks all four providers for a value and builds a fresh
 * LoginUseCase. Whether the collaborators are shared between instances therefore depends on the
 * providers, not on this class.
 */
package belvario.carpool.ride.share.interactor.auth;

import belvario.carpool.ride.share.interactor.push.NotificationRegistration;
import belvario.carpool.ride.share.services.remoteconfig.SocialAuthScreenConfig;
import belvario.carpool.ride.share.services.remoteconfig.SocialProvidersConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory {

    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<NotificationRegistration> onboardingStoreProvider;
    private final Provider<SocialProvidersConfig> socialLoginFlagsProvider;
    private final Provider<SocialAuthScreenConfig> socialAuthConfigProvider;

    public LoginUseCaseFactory(Provider<AuthRepository> authRepositoryProvider,
                               Provider<NotificationRegistration> onboardingStoreProvider,
                               Provider<SocialProvidersConfig> socialLoginFlagsProvider,
                               Provider<SocialAuthScreenConfig> socialAuthConfigProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.onboardingStoreProvider = onboardingStoreProvider;
        this.socialLoginFlagsProvider = socialLoginFlagsProvider;
        this.socialAuthConfigProvider = socialAuthConfigProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static LoginUseCaseFactory create(
            Provider<AuthRepository> authRepositoryProvider,
            Provider<NotificationRegistration> onboardingStoreProvider,
            Provider<SocialProvidersConfig> socialLoginFlagsProvider,
            Provider<SocialAuthScreenConfig> socialAuthConfigProvider) {
        return new LoginUseCaseFactory(authRepositoryProvider, onboardingStoreProvider, socialLoginFlagsProvider, socialAuthConfigProvider);
    }

    public LoginUseCase newInstance() {
        // The arguments follow the LoginUseCase constructor order: repository, onboarding store,
        // social login flags, auth screen config. All four types differ, so swapping two of them
        // would not compile.
        return new LoginUseCase(authRepositoryProvider.get(), onboardingStoreProvider.get(), socialLoginFlagsProvider.get(), socialAuthConfigProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
