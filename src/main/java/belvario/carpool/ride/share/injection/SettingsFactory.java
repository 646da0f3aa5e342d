/*
 * Supplies a ListingService on each get() by passing the ApiServiceProvider from its provider to
 * FeatureModule.provideWalletSource.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.repository.ListingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory
		implements Factory<ListingService> {
	private final FeatureModule module;

	private final Provider<ApiServiceProvider> provider;

	public SettingsFactory(FeatureModule module, Provider<ApiServiceProvider> provider) {
		this.module = module;
		this.provider = provider;
	}

	@Override
	public ListingService get() {
		return createSettings();
	}

	public static SettingsFactory create(FeatureModule module, Provider<ApiServiceProvider> provider) {
		return new SettingsFactory(module, provider);
	}

	public ListingService createSettings() {
		// No instance is kept, so every injection runs the module again. A null from the module
		// throws NullPointerException with the given message.
		return Preconditions.checkNotNull(module.provideWalletSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
