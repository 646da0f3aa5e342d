package belvario.carpool.ride.share.navigation.commands;

/**
 * Result that carries no data, unlike the other Result2 types.
 */
public class EmptyResult implements Result2 {

    public EmptyResult() {
    }
}
