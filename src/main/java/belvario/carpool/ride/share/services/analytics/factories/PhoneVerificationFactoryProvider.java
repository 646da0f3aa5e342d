package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class PhoneVerificationFactoryProvider implements a.a.c {
	private final javax.a.a_2<ResourceProvider> contextProvider;

	public PhoneVerificationFactoryProvider(javax.a.a_2<ResourceProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static PhoneVerificationFactoryProvider create(javax.a.a_2<ResourceProvider> contextProvider) {
		return new PhoneVerificationFactoryProvider(contextProvider);
	}

	/**
	 * Each get() builds a new PhoneVerificationFactory and fetches the ResourceProvider afresh
	 * from the injected provider every time.
	 */
	public PhoneVerificationFactory createPhoneVerification() {
		return new PhoneVerificationFactory(contextProvider.get());
	}

	@Override
	public Object get() {
		return createPhoneVerification();
	}
}
