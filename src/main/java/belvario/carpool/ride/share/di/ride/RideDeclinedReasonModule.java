/*
 * Provides the declined-reason screen's Router, a new one on each call.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.Router;

public class RideDeclinedReasonModule {

    Router provideTrip() {
        return new Router();
    }
}
