/*
 * Only writes an info log entry; it shows nothing and needs no view or navigator.
 */
package belvario.carpool.ride.share.exceptions.actions;

import android.util.Log;

public class IgnoreErrorAction {
    public void handle() {
        Log.i("IgnoreErrorHandler", "handleError");
    }
}
