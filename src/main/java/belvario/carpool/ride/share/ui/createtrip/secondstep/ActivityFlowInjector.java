/*
 * Assigns the activity's package-visible flow field directly from outside the class.
 */
package belvario.carpool.ride.share.ui.createtrip.secondstep;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;

public final class ActivityFlowInjector {

    /**
     * Has to run before onCreate reaches flow.saveTrip, because the activity calls flow with no
     * null check.
     */
    public static void injectFlow(PostCreateTripActivity activity, CreateTripView flow) {
        activity.flow = flow;
    }
}
