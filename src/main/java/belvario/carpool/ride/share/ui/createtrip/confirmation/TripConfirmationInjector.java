/*
 * Static setters assign the fragment's package-private presenter and router fields, so injection
 * code in the same package can fill them without public setters.
 */
package belvario.carpool.ride.share.ui.createtrip.confirmation;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;

public final class TripConfirmationInjector {
    public static void setPresenter(TripConfirmationFragment injectionTarget,
                                    TripConfirmationPresenter presenter) {
        injectionTarget.presenter = presenter;
    }

    public static void setRouter(TripConfirmationFragment injectionTarget,
                                 CreateTripView router) {
        injectionTarget.router = router;
    }
}
