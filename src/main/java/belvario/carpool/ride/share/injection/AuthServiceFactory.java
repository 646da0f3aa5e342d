/*
 * Supplies a PhoneVerificationController. Each get() obtains a PhoneVerificationBuilder from its
 * provider and has AuthModule.provideAuthService call build() on it.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.auth.PhoneVerificationBuilder;
import belvario.carpool.ride.share.services.auth.PhoneVerificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthServiceFactory
		implements Factory<PhoneVerificationController> {
	private final AuthModule module;

	private final Provider<PhoneVerificationBuilder> provider;

	public AuthServiceFactory(AuthModule module, Provider<PhoneVerificationBuilder> provider) {
		this.module = module;
		this.provider = provider;
	}

	@Override
	public PhoneVerificationController get() {
		return createAuthService();
	}

	public static AuthServiceFactory create(AuthModule module, Provider<PhoneVerificationBuilder> provider) {
		return new AuthServiceFactory(module, provider);
	}

	public PhoneVerificationController createAuthService() {
		// Because build() runs on every get(), each injection receives whatever the builder
		// returns at that time. A null controller throws NullPointerException rather than being
		// injected.
		return Preconditions.checkNotNull(module.provideAuthService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
