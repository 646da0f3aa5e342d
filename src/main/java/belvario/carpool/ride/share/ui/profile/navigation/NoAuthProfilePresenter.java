/*
 * Handles the sign-in button of the signed-out profile screen. Each click records an analytics
 * event built by the profile event factory and then asks the router for the default auth screen.
 */
package belvario.carpool.ride.share.ui.profile.navigation;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;

public class NoAuthProfilePresenter extends BasePresenter implements NoAuthProfileContract {

    private final Router router;
    private final AnalyticsTracker analytics;
    private final ProfileEventFactory analyticsFactory;

    public NoAuthProfilePresenter(ExceptionHandler exceptionHandler, Router router, AnalyticsTracker analytics, ProfileEventFactory analyticsFactory) {
        super(exceptionHandler);
        this.router = router;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    @Override
    public void onAuthButtonClicked() {
        // The event is recorded first; if track throws, the navigation call on the next line never
        // runs.
        analytics.track(analyticsFactory.authAction());
        router.navigateTo(Screens.defaultAuthScreen());
    }
}
