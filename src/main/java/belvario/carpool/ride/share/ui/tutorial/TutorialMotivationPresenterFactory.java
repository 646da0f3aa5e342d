/*
 * Builds a new TutorialMotivationPresenter on each get, taking the router, analytics tracker and
 * tutorial factory from their providers at that moment. create is a static shorthand for the
 * constructor. Being in the same package lets it call the presenter's package-private constructor.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialMotivationPresenterFactory implements Factory<TutorialMotivationPresenter> {
	private final Provider<Router> routerProvider;
	private final Provider<AnalyticsTracker> analyticsProvider;
	private final Provider<TutorialFactory> tutorialFactoryProvider;

	public TutorialMotivationPresenterFactory(Provider<Router> routerProvider,
			Provider<AnalyticsTracker> analyticsProvider,
			Provider<TutorialFactory> tutorialFactoryProvider) {
		this.routerProvider = routerProvider;
		this.analyticsProvider = analyticsProvider;
		this.tutorialFactoryProvider = tutorialFactoryProvider;
	}

	public static TutorialMotivationPresenterFactory create(Provider<Router> routerProvider,
			Provider<AnalyticsTracker> analyticsProvider,
			Provider<TutorialFactory> tutorialFactoryProvider) {
		return new TutorialMotivationPresenterFactory(routerProvider, analyticsProvider,
			tutorialFactoryProvider);
	}

	public TutorialMotivationPresenter createPresenter() {
		// Nothing is cached here: each call asks every provider again, so whether dependencies are
		// shared depends on those providers.
		return new TutorialMotivationPresenter(routerProvider.get(), analyticsProvider.get(),
			tutorialFactoryProvider.get());
	}

	@Override
	public TutorialMotivationPresenter get() {
		return createPresenter();
	}
}
