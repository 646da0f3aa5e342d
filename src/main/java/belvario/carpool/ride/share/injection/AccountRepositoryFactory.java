/*
 * Supplies an AccountRepository to the injection graph: each get() asks the application provider
 * for the current BelvaRioApplication and passes it to FeatureModule.provideLocationSource. No
 * instance is cached here, so every injection runs the module method again.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.repository.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountRepositoryFactory
		implements Factory<AccountRepository> {
	private final FeatureModule module;

	private final Provider<BelvaRioApplication> application;

	public AccountRepositoryFactory(FeatureModule module, Provider<BelvaRioApplication> application) {
		this.module = module;
		this.application = application;
	}

	@Override
	public AccountRepository get() {
		return createAccountRepository();
	}

	public static AccountRepositoryFactory create(FeatureModule module, Provider<BelvaRioApplication> application) {
		return new AccountRepositoryFactory(module, application);
	}

	public AccountRepository createAccountRepository() {
		// The application provider is queried before the module call on every invocation. A null
		// from the module throws NullPointerException with the given message instead of being
		// injected.
		return Preconditions.checkNotNull(module.provideLocationSource(application.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
