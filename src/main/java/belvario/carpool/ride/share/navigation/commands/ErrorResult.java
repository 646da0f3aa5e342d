/*
 * Result that carries the Screen tied to an error and returns it unchanged through getDestination.
 */
package belvario.carpool.ride.share.navigation.commands;

import belvario.carpool.ride.share.navigation.Screen;

public class ErrorResult implements Result {

    private final Screen destination;

    public ErrorResult(Screen destination) {
        this.destination = destination;
    }

    public Screen getDestination() {
        return destination;
    }
}
