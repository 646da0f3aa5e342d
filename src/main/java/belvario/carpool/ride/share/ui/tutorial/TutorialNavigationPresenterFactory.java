/*
 * Builds a new TutorialNavigationPresenter on each get from the activity and ChromeNavigator
 * providers; create is a static shorthand for the constructor.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.navigation.ChromeNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialNavigationPresenterFactory implements Factory<TutorialNavigationPresenter> {
	private final Provider<TutorialActivity> activityProvider;
	private final Provider<ChromeNavigator> navigatorProvider;

	public TutorialNavigationPresenterFactory(Provider<TutorialActivity> activityProvider,
			Provider<ChromeNavigator> navigatorProvider) {
		this.activityProvider = activityProvider;
		this.navigatorProvider = navigatorProvider;
	}

	public static TutorialNavigationPresenterFactory create(Provider<TutorialActivity> activityProvider,
			Provider<ChromeNavigator> navigatorProvider) {
		return new TutorialNavigationPresenterFactory(activityProvider, navigatorProvider);
	}

	public TutorialNavigationPresenter createPresenter() {
		// No caching: each call asks both providers again and returns a new router.
		return new TutorialNavigationPresenter(activityProvider.get(), navigatorProvider.get());
	}

	@Override
	public TutorialNavigationPresenter get() {
		return createPresenter();
	}
}
