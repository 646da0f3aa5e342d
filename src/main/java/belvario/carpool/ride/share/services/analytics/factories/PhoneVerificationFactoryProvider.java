/*
 * Dagger-style provider that creates a new PhoneVerificationFactory on every get, resolving the
 * ResourceProvider from the injected provider at call time. The static create method and the
 * public constructor both just wrap that provider, and no instance is cached.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class PhoneVerificationFactoryProvider implements dagger.internal.Factory {
	private final javax.inject.Provider<ResourceProvider> contextProvider;

	public PhoneVerificationFactoryProvider(javax.inject.Provider<ResourceProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static PhoneVerificationFactoryProvider create(javax.inject.Provider<ResourceProvider> contextProvider) {
		return new PhoneVerificationFactoryProvider(contextProvider);
	}

	public PhoneVerificationFactory createPhoneVerification() {
		return new PhoneVerificationFactory(contextProvider.get());
	}

	@Override
	public Object get() {
		return createPhoneVerification();
	}
}
