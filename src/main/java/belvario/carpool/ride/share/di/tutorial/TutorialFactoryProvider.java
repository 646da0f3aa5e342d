/*
 * Dagger factory for TutorialFactory. Each get() reads a ResourceProvider and passes it to
 * TutorialModule.provideTutorialFactory, which builds the factory from the tutorial screen name
 * string.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TutorialFactoryProvider implements Factory<TutorialFactory> {
	private final TutorialModule module;

	private final Provider<ResourceProvider> appContextProvider;

	public TutorialFactoryProvider(
			TutorialModule module,
			Provider<ResourceProvider> appContextProvider) {
		this.module = module;
		this.appContextProvider = appContextProvider;
	}

	public static TutorialFactoryProvider create(TutorialModule module,
			Provider<ResourceProvider> appContextProvider) {
		return new TutorialFactoryProvider(module, appContextProvider);
	}

	public TutorialFactory provideTutorialFactory() {
		TutorialFactory tutorialFactory = module.provideTutorialFactory(appContextProvider.get());
		// A null from the module is turned into NullPointerException with this message, so callers
		// of get() never receive null.
		return Preconditions.checkNotNull(tutorialFactory,
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public TutorialFactory get() {
		return provideTutorialFactory();
	}
}
