/*
 * Deep link to one trip's details: accept dispatches to the TripDeepLink visitor overload, and
 * toDestination opens the trip details screen for getTripId(), which a subclass supplies.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class TripDeepLink implements DeepLink {

    public static TripDeepLink create(final long tripId) {
        return new UserKey(tripId);
    }

    protected abstract long getTripId();

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Screen toDestination() {
        return Screens.tripDetailsScreen(getTripId());
    }
}
