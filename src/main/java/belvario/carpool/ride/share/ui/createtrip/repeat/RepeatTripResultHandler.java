/*
 * Sends error results from the repeat-trip activity to their destination screen, then closes the
 * activity with RESULT_OK.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import android.app.Activity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;

public class RepeatTripResultHandler extends DefaultActivityRouter {

  private RepeatTripActivity activity;
  private Router router;

  public RepeatTripResultHandler(RepeatTripActivity activity, Router router,
                                 ChromeNavigator navigator) {
    super(activity, navigator);
    this.activity = activity;
    this.router = router;
  }

  @Override protected boolean routeErrorScreen(ErrorResult result) {
    Screen screen = result.getDestination();
    // For the my-trips destination, the router first goes back to it and then replaces it like any
    // other destination.
    if (screen.getName().equals("my_trips")) {
      router.goBackTo(screen);
    }
    router.replaceScreen(screen);

    // Every error route ends by finishing the activity with RESULT_OK, and the method always
    // returns true.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();

    return true;
  }
}
