/*
 * Starts the repeat-trip flow and remembers whether a date was ever chosen, so a recreated screen
 * can decide whether to stay or leave. A fresh start shows the repeat list through the callbacks.
 * A restore reads the saved flag and exits through the router when no date had been selected.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;

public class RepeatTripEntryPresenter extends BasePresenter implements RepeatTripEntryContract{

    private boolean repeatShown;
    private final RepeatTripCallbacks callbacks;
    private final Router router;

    RepeatTripEntryPresenter(RepeatTripCallbacks callbacks, Router router,
                             ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.callbacks = callbacks;
        this.router = router;
    }

    private void showRepeatTrips() {
        callbacks.showRepeatTrips();
    }

    private void exit() {
        router.exit();
    }

    @Override
    public void onExit() {
        exit();
    }

    @Override
    public void onDateSelected(long tripDateId) {
        // Set here so that onSaveInstanceState saves it, and a later restore does not exit.
        repeatShown = true;
        callbacks.showTripDate(tripDateId);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (savedState == null) {
            showRepeatTrips();
        } else {
            // The key must match the one written in onSaveInstanceState; a missing key reads as
            // false, which leads to exit.
            repeatShown = savedState.getBoolean("save_repeat_trip_fragment_shown", false);
            if (!repeatShown) {
                exit();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        state.putBoolean("save_repeat_trip_fragment_shown", repeatShown);
        super.onSaveInstanceState(state);
    }

}
