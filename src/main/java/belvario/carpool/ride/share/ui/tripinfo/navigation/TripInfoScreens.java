/*
 * Static factories for screens that TripInfoNavigator turns into fragments. Each name string must
 * match a case in its createFragment, and the arguments come from the target fragment's own
 * factory.
 */
package belvario.carpool.ride.share.ui.tripinfo.navigation;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.RouteMapState;
import belvario.carpool.ride.share.domain.TimeRange;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.ui.viewer.ViewersFragment;
import belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory;
import belvario.carpool.ride.share.ui.tripinfo.RouteMapFactory;

public class TripInfoScreens {

  /**
   * RouteMapFactory.createArguments takes the time range first, the reverse of this method's
   * parameter order.
   */
  public static Screen routeMapScreen(RouteMapState routeMapState, TimeRange timeRange) {
    return Screen.create("trip_route_map", RouteMapFactory.createArguments(timeRange, routeMapState));
  }

  public static Screen meetPointMapScreen(String regionCode, boolean fullscreen,
      Location.MapProvider mapProvider) {
    return Screen
        .create("trip_meet_point_map",
            MeetPointMapFactory.createArguments(regionCode, fullscreen, mapProvider));
  }


  public static Screen viewersScreen(long tripId) {
    return Screen.create("trip_viewers", ViewersFragment.createArguments(tripId));
  }
}
