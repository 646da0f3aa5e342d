package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class LoginFactoryProvider implements a.a.c {
	private final javax.a.a_2<ResourceProvider> contextProvider;

	public LoginFactoryProvider(javax.a.a_2<ResourceProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static LoginFactoryProvider create(javax.a.a_2<ResourceProvider> contextProvider) {
		return new LoginFactoryProvider(contextProvider);
	}

	/**
	 * Each call builds a fresh LoginFactory, so the login type and new-user flag are never shared
	 * between instances.
	 */
	public LoginFactory createLoginFactory() {
		return new LoginFactory(contextProvider.get());
	}

	@Override
	public Object get() {
		return createLoginFactory();
	}
}
