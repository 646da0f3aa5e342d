/*
 * Immutable pair of flags saying whether the subscribe and unsubscribe actions are shown. Two
 * instances are equal exactly when both flags match.
 */
package belvario.carpool.ride.share.ui.trips.model;

final class AutoValue_TripsMenuViewModel extends TripsMenuViewModel {

    private final boolean showSubscribeAction;
    private final boolean showUnSubscribeAction;

    AutoValue_TripsMenuViewModel(
            final boolean showSubscribeAction,
            final boolean showUnSubscribeAction) {
        this.showSubscribeAction = showSubscribeAction;
        this.showUnSubscribeAction = showUnSubscribeAction;
    }

    @Override
    public boolean getShowSubscribeAction() {
        return showSubscribeAction;
    }

    @Override
    public boolean getShowUnSubscribeAction() {
        return showUnSubscribeAction;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TripsMenuViewModel) {
            TripsMenuViewModel that = (TripsMenuViewModel) o;
            return (this.showSubscribeAction == that.getShowSubscribeAction())
                    && (this.showUnSubscribeAction == that.getShowUnSubscribeAction());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each flag, multiplies by 1000003 and then XORs in 1231 for true
        // or 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= this.showSubscribeAction ? 1231 : 1237;
        h *= 1000003;
        h ^= this.showUnSubscribeAction ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "TripsMenuViewModel{"
                + "showSubscribeAction=" + showSubscribeAction + ", "
                + "showUnSubscribeAction=" + showUnSubscribeAction
                + "}";
    }

}
