/*
 * Dagger-style provider that builds a fresh LoginFactory on each get, fetching the
 * ResourceProvider from its injected provider at that moment. Because every call returns a new
 * instance, login fields set on one factory are not visible to another.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class LoginFactoryProvider implements dagger.internal.Factory {
	private final javax.inject.Provider<ResourceProvider> contextProvider;

	public LoginFactoryProvider(javax.inject.Provider<ResourceProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static LoginFactoryProvider create(javax.inject.Provider<ResourceProvider> contextProvider) {
		return new LoginFactoryProvider(contextProvider);
	}

	public LoginFactory createLoginFactory() {
		return new LoginFactory(contextProvider.get());
	}

	@Override
	public Object get() {
		return createLoginFactory();
	}
}
