/*
 * Supplies HostConfig by taking RemoteConfig from its provider and returning the result of
 * AuthModule.provideRemoteConfig. That result is the value of getThirdFeatureConfig.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.remoteconfig.HostConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigFactory
		implements Factory<HostConfig> {
	private final AuthModule module;

	private final Provider<RemoteConfig> provider;

	public RemoteConfigFactory(AuthModule module, Provider<RemoteConfig> provider) {
		this.module = module;
		this.provider = provider;
	}

	@Override
	public HostConfig get() {
		return createRemoteConfig();
	}

	public static RemoteConfigFactory create(AuthModule module, Provider<RemoteConfig> provider) {
		return new RemoteConfigFactory(module, provider);
	}

	public HostConfig createRemoteConfig() {
		// The config is read on each get(), so an injection sees the value RemoteConfig holds at
		// that moment. A null config throws NullPointerException here rather than later, at its
		// point of use.
		return Preconditions.checkNotNull(module.provideRemoteConfig(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
