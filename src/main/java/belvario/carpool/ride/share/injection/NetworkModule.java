/*
 * Builds two network-side objects. One is an interceptor chain that starts from a signer factory
 * and then has the request decorator appended. The other is a DeviceIdProvider backed by the
 * application.
 */
package belvario.carpool.ride.share.injection;

import android.content.SharedPreferences;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.api.RequestDecorator;
import belvario.carpool.ride.share.network.params.DefaultRequestInterceptorChain;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.network.signing.SignerFactory;
import belvario.carpool.ride.share.services.device.DeviceIdProvider;
import belvario.carpool.ride.share.services.device.DeviceIdProviderImpl;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class NetworkModule {

	RequestInterceptorChain provideLocationRepository(
			SignerFactory signerFactory,
			RequestDecorator requestDecorator
	) {
		// The chain is constructed with the signer factory before addInterceptor runs, so the
		// decorator is registered on an already built chain. The concrete chain is returned typed
		// as the RequestInterceptorChain interface.
		DefaultRequestInterceptorChain requestInterceptors =
				new DefaultRequestInterceptorChain(signerFactory);
		requestInterceptors.addInterceptor(requestDecorator);
		return requestInterceptors;
	}

	// preferences and resourceProvider are not used by the implementation
	DeviceIdProvider provideNetworkService(
			BelvaRioApplication application,
			SharedPreferences preferences,
			ResourceProvider resourceProvider
	) {
		return new DeviceIdProviderImpl(application);
	}
}
