/*
 * Handles navigation for the trip info screen. Named map and viewer screens become fragments in
 * the container view. Forward and replace requests for the search or my trips tabs go to the app
 * router. Going back at the root, or receiving any navigation result, closes the activity.
 */
package belvario.carpool.ride.share.ui.tripinfo.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.FragmentRouterBase;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.ui.viewer.ViewersFragment;
import belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory;
import belvario.carpool.ride.share.ui.tripinfo.RouteMapFactory;

public class TripInfoNavigator extends FragmentRouterBase {

  private final FragmentActivity activity;
  private final Router screenNavigator;

  private final RouteMapFactory routeMapFactory;

  public TripInfoNavigator(FragmentActivity activity, Router screenNavigator, RouteMapFactory routeMapFactory,
      ChromeNavigator chromeNavigator) {
    super(activity, chromeNavigator, activity.getSupportFragmentManager(), R.id.container);
    this.activity = activity;
    this.screenNavigator = screenNavigator;
    this.routeMapFactory = routeMapFactory;
  }

  /**
   * "search" navigates and then finishes this activity, while "my_trips" rewraps the same
   * arguments into the bundle screen and keeps the activity open. Any other name returns false to
   * report it as unhandled.
   */
  private boolean handleTab(Screen screen) {
    switch (screen.getName()) {
      case "search":
        screenNavigator.navigateTo(screen);
        activity.finish();
        return true;

      case "my_trips":
        screenNavigator.navigateTo(Screens.myTripsBundleScreen(screen.getArguments()));
        return true;

      default:
        return false;
    }
  }

  @Override
  protected void onBackAtRoot() {
    activity.finish();
  }

  /**
   * The result is not read; any result just closes the activity.
   */
  @Override
  public void navigate(NavigateResult result) {
    activity.finish();
  }

  /**
   * These names must match the ones TripInfoScreens uses, and an unknown name gives null.
   */
  @Override
  protected Fragment createFragment(Screen screen) {
    switch (screen.getName()) {
      case "trip_route_map":
        return routeMapFactory.createFragment(screen.getArguments());

      case "trip_meet_point_map":
        return MeetPointMapFactory.newInstance(screen.getArguments());

      case "trip_viewers":
        return ViewersFragment.newInstance(screen.getArguments());

      default:
        return null;
    }
  }

  @Override
  protected boolean handleReplace(Screen screen) {
    return handleTab(screen);
  }

  @Override
  protected boolean handleForward(Screen screen) {
    return handleTab(screen);
  }
}
