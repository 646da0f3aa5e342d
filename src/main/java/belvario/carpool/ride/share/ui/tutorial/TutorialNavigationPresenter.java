/*
 * Routes out of the tutorial. Each handled result opens NavigationActivity on a screen and
 * finishes the tutorial activity. Empty and navigate results both go to the search screen whatever
 * they contain. Show and error results go to the destination they carry.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.navigation.ActivityRouter;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.NavigationActivity;

public class TutorialNavigationPresenter extends ActivityRouter {

	private TutorialActivity activity;

	public TutorialNavigationPresenter(TutorialActivity activity, ChromeNavigator navigator) {
		super(activity, navigator);
		this.activity = activity;
	}

	@Override
	public void navigate(EmptyResult result) {
		openNavigation(Screens.searchScreen());
	}

	@Override
	public void navigate(NavigateResult result) {
		openNavigation(Screens.searchScreen());
	}

	@Override
	protected boolean handleShow(ShowResult showResult) {
		openNavigation(showResult.getDestination());
		// Returning true tells the base router that this show result was handled here.
		return true;
	}

	@Override
	protected boolean handleError(ErrorResult errorResult) {
		openNavigation(errorResult.getDestination());
		return true;
	}

	private void openNavigation(Screen destination) {
		// The activity is finished right after starting the new one, so going back does not return
		// to the tutorial.
		activity.startActivity(NavigationActivity.createScreenIntent(activity, destination));
		activity.finish();
	}
}
