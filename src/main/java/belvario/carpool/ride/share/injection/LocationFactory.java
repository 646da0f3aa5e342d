/*
 * Supplies the RequestInterceptorChain. get() fetches a SignerFactory and a RequestDecorator from
 * their providers and hands both to NetworkModule.provideLocationRepository. That method builds a
 * DefaultRequestInterceptorChain around the signer factory and registers the decorator on it.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.RequestDecorator;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.network.signing.SignerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationFactory
		implements Factory<RequestInterceptorChain> {
	private final NetworkModule module;

	private final Provider<SignerFactory> signerFactory;

	private final Provider<RequestDecorator> requestDecorator;

	public LocationFactory(NetworkModule module, Provider<SignerFactory> signerFactory, Provider<RequestDecorator> requestDecorator) {
		this.module = module;
		this.signerFactory = signerFactory;
		this.requestDecorator = requestDecorator;
	}

	@Override
	public RequestInterceptorChain get() {
		return createLocation();
	}

	public static LocationFactory create(NetworkModule module, Provider<SignerFactory> signerFactory, Provider<RequestDecorator> requestDecorator) {
		return new LocationFactory(module, signerFactory, requestDecorator);
	}

	public RequestInterceptorChain createLocation() {
		// Java's left-to-right argument order means the signer factory is obtained before the
		// decorator. Each get() builds a separate chain, so interceptors added to one chain do not
		// appear in another.
		return Preconditions.checkNotNull(module.provideLocationRepository(signerFactory.get(), requestDecorator.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
