package belvario.carpool.ride.share.navigation.commands;

import belvario.carpool.ride.share.navigation.Screen;

/**
 * Result holding a Screen to show; the destination is fixed at construction and has no setter.
 */
public class ShowResult implements Result {

    private final Screen destination;

    public ShowResult(final Screen destination) {
        this.destination = destination;
    }

    public Screen getDestination() {
        return destination;
    }
}
