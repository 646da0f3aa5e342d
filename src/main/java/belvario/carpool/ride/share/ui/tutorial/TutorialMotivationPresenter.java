/*
 * Handles the motivation page buttons. Each click first tracks an analytics event built by
 * TutorialFactory, then uses the router to replace the current screen with the create-trip or
 * search screen.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;

public class TutorialMotivationPresenter implements TutorialMotivationListener {
	private final Router router;
	private final AnalyticsTracker analytics;
	private final TutorialFactory tutorialFactory;

	/**
	 * Package-private; instances come from TutorialMotivationPresenterFactory.
	 */
	TutorialMotivationPresenter(Router router, AnalyticsTracker analytics,
	                            TutorialFactory tutorialFactory) {
		this.router = router;
		this.analytics = analytics;
		this.tutorialFactory = tutorialFactory;
	}

	/**
	 * Every exit from this presenter goes through replaceScreen.
	 */
	private void routeTo(Screen screens) {
		router.replaceScreen(screens);
	}

	@Override
	public void onCreateTripClicked() {
		analytics.track(tutorialFactory.createAction());
		routeTo(Screens.createTripScreen());
	}

	@Override
	public void onSearchTripClicked() {
		analytics.track(tutorialFactory.searchAction());
		routeTo(Screens.searchScreen());
	}
}
