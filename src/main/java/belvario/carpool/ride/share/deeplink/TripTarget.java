/*
 * Describes a link that opens the first step of trip creation with from place, to place, date and
 * time filled in. accept sends it to the visitor's visit overload, and toDestination builds that
 * screen from the four values.
 */
package belvario.carpool.ride.share.deeplink;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripTarget implements DeepLink {

    /**
     * The arguments are passed by position, so the from, to, date, time order here must match both
     * the constructor call and the screen factory call.
     */
    public static TripTarget of(long fromPlace, long toPlace, long date, long time) {
        return new CreateTripDeepLinkValue(fromPlace, toPlace, date, time);
    }

    @Override
    public void accept(DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    protected abstract long getFrom();

    protected abstract long getTo();

    protected abstract long getDate();

    protected abstract long getTime();

    @Override
    public Screen toDestination() {
        return Screens.createTripFirstStepScreen(getFrom(), getTo(), getDate(), getTime());
    }
}
