/*
 * Sets the package-private presenter field of a MyTripsListFragment from outside the class.
 */
package belvario.carpool.ride.share.ui.mytrips;

public final class MyTripsFragmentInjector {

    public static void injectPresenter(MyTripsListFragment fragment, MyTripsPresenter presenter) {
        fragment.presenter = presenter;
    }

}
