/*
 * Static setters that assign the fragment's package-private presenter and tripRouter fields
 * directly, with no checks.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;

public final class CreateTripPaymentFragmentInjector {

    public static void injectPresenter(CreateTripPaymentFragment target, CreateTripPaymentPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectTripRouter(CreateTripPaymentFragment target, CreateTripView tripRouter) {
        target.tripRouter = tripRouter;
    }
}
