/*
 * Single-method callback that hands a non-null EventsNavigator to its implementer.
 */
package belvario.carpool.ride.share.ui.events;

import android.support.annotation.NonNull;

public interface EventCallback {
    void deliver(@NonNull EventsNavigator navigator);
}
