/*
 * Supplies the DeviceIdProvider binding. It resolves the application, SharedPreferences and
 * ResourceProvider from their providers and passes all three to
 * NetworkModule.provideNetworkService, which returns a DeviceIdProviderImpl.
 */
package belvario.carpool.ride.share.injection;

import android.content.SharedPreferences;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.device.DeviceIdProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesServiceFactory
		implements Factory<DeviceIdProvider> {
	private final NetworkModule module;

	private final Provider<BelvaRioApplication> application;

	private final Provider<SharedPreferences> preferences;

	private final Provider<ResourceProvider> resourceProvider;

	public PreferencesServiceFactory(NetworkModule module, Provider<BelvaRioApplication> application, Provider<SharedPreferences> preferences, Provider<ResourceProvider> resourceProvider) {
		this.module = module;
		this.application = application;
		this.preferences = preferences;
		this.resourceProvider = resourceProvider;
	}

	@Override
	public DeviceIdProvider get() {
		return createPreferencesService();
	}

	public static PreferencesServiceFactory create(NetworkModule module, Provider<BelvaRioApplication> application, Provider<SharedPreferences> preferences, Provider<ResourceProvider> resourceProvider) {
		return new PreferencesServiceFactory(module, application, preferences, resourceProvider);
	}

	public DeviceIdProvider createPreferencesService() {
		// The three providers are queried left to right on every get(), so all three dependencies
		// are resolved before the module runs, and a failure in any one aborts creation. The
		// argument list must match provideNetworkService's parameters exactly, so changing that
		// method means changing this constructor and the create signature as well. A null result
		// throws NullPointerException.
		return Preconditions.checkNotNull(module.provideNetworkService(application.get(), preferences.get(), resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
