package belvario.carpool.ride.share.navigation.commands;

/**
 * Result that carries no data, unlike the other Result types.
 */
public class EmptyResult implements Result {

    public EmptyResult() {
    }
}
