/*
 * Single entry point that receives every navigation result to act on.
 */
package belvario.carpool.ride.share.navigation;

import belvario.carpool.ride.share.navigation.commands.Result;

public interface Navigator {
    void navigate(Result result);
}
