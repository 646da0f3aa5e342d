package belvario.carpool.ride.share.navigation;

import belvario.carpool.ride.share.navigation.commands.Result2;

/**
 * Receives results to act on.
 */
public interface Navigator {
    void navigate(Result2 result);
}
