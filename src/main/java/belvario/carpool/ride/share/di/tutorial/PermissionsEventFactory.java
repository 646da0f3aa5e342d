/*
 * Dagger factory that builds the tutorial's PermissionFactory by passing a ResourceProvider to
 * PermissionsEventModule. get() delegates to providePermissionsEvent, which reads the provider on
 * every call and keeps no instance between calls.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionsEventFactory implements Factory<PermissionFactory> {
	private final PermissionsEventModule permissionsModule;

	private final Provider<ResourceProvider> appContextProvider;

	public PermissionsEventFactory(
			PermissionsEventModule permissionsModule,
			Provider<ResourceProvider> appContextProvider) {
		this.permissionsModule = permissionsModule;
		this.appContextProvider = appContextProvider;
	}

	public static PermissionsEventFactory create(PermissionsEventModule permissionsModule,
			Provider<ResourceProvider> appContextProvider) {
		return new PermissionsEventFactory(permissionsModule, appContextProvider);
	}

	public PermissionFactory providePermissionsEvent() {
		// The module resolves the dialog string through this ResourceProvider, so the provider
		// must be usable whenever get() is called.
		PermissionFactory factory = permissionsModule.providePermissionsEvent(appContextProvider.get());
		// A null factory throws NullPointerException here instead of being injected.
		return Preconditions
				.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PermissionFactory get() {
		return providePermissionsEvent();
	}
}
