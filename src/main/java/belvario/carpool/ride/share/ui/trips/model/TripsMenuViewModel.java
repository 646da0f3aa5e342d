/*
 * Immutable pair of flags for showing the subscribe and unsubscribe menu actions. EMPTY hides
 * both, and create is the only way the shown code builds an instance.
 */
package belvario.carpool.ride.share.ui.trips.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripsMenuViewModel {

    public static final TripsMenuViewModel EMPTY = create(false, false);

    public static TripsMenuViewModel create(boolean showSubscribeAction, boolean showUnSubscribeAction) {
        return new AutoValue_TripsMenuViewModel(showSubscribeAction, showUnSubscribeAction);
    }

    public abstract boolean getShowSubscribeAction();
    public abstract boolean getShowUnSubscribeAction();
}
