/*
 * Wraps the ShareIntents.canDial check for a fixed context, so callers ask whether dialing is
 * available through an instance.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.content.Context;

import belvario.carpool.ride.share.util.ShareIntents;

public class PhonePermissionChecker {

    private final Context context;

    PhonePermissionChecker(Context context) {
        this.context = context;
    }

    boolean hasCallPermission() {
        return ShareIntents.canDial(context);
    }
}
