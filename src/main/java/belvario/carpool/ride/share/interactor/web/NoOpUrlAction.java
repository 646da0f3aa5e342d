/*
 * A UrlAction that does nothing and returns false from perform; it is shared through one static
 * INSTANCE.
 */
package belvario.carpool.ride.share.interactor.web;

public class NoOpUrlAction implements UrlAction {

    public static NoOpUrlAction INSTANCE = new NoOpUrlAction();

    @Override
    public boolean perform(UrlView view) {
        return false;
    }
}
