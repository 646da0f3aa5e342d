/*
 * Picks the activity for a settings screen by matching the destination screen's name against fixed
 * strings, then launches it with that screen's arguments. Names matched here are reported as
 * routed, and unmatched names go to the base router, whose answer is returned as is.
 */
package belvario.carpool.ride.share.ui.settings.navigation;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.about.AboutActivity;
import belvario.carpool.ride.share.ui.settings.SettingsActivity;
import belvario.carpool.ride.share.ui.settings.developer.DeveloperSettingsActivity;
import belvario.carpool.ride.share.ui.settings.promocodes.MyPromocodesActivity;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsActivity;

/**
 * Routes settings screens by their name to activities; names not listed here go to
 * DefaultActivityRouter.
 */
public class SettingsRouter extends DefaultActivityRouter {

	public SettingsRouter(SettingsActivity activity, ChromeNavigator navigator) {
		super(activity, navigator);
	}

	@Override
	protected boolean routeShowScreen(ShowResult showResult) {
		Screen screen = showResult.getDestination();

		Class activityClass;
		switch (screen.getName()) {
			case "about": activityClass = AboutActivity.class; break;
			case "my_promo_codes": activityClass = MyPromocodesActivity.class; break;
			case "developerSettings": activityClass = DeveloperSettingsActivity.class; break;
			// This case has no break, so after launching TripSubscriptionsActivity it falls into
			// default and the return value comes from the base router, not a fixed true.
			case "trip_subscriptions":
				launchActivity(TripSubscriptionsActivity.class, screen.getArguments());
				// the default handling still runs after this screen is opened
			default:
				return super.routeShowScreen(showResult);
		}
		launchActivity(activityClass, screen.getArguments());
		return true;
	}
}
