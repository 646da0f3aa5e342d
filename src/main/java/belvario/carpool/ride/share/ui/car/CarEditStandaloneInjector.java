/*
 * Assigns the given CarEditStandaloneView to the activity's package-private presenter field for
 * injection.
 */
package belvario.carpool.ride.share.ui.car;

public final class CarEditStandaloneInjector {

    public static void injectPresenter(
            CarEditStandaloneActivity activity, CarEditStandaloneView view) {
        activity.presenter = view;
    }

}
