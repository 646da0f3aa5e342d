package belvario.carpool.ride.share.navigation.commands;

import belvario.carpool.ride.share.navigation.Screen;

/**
 * Result holding the Screen to navigate to; getDestination returns the constructor's value
 * unchanged.
 */
public class NavigateResult implements Result {

    private final Screen destination;

    public NavigateResult(final Screen destination) {
        this.destination = destination;
    }

    public Screen getDestination() {
        return destination;
    }
}
