/*
 * Contract for offering to repeat an earlier trip: the view shows or hides that option along with
 * its text.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.repeat;

import belvario.carpool.ride.share.base.Lifecycle;

public interface CreateTripRepeatPresenter extends Lifecycle {

    void openMyTrips();

    void onResume();

    interface RepeatView {
        void showRepeatOption(boolean isShowPromotion, String text);
    }

}
