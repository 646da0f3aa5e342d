/*
 * Static setters assign the description fragment's package-private presenter and router fields, so
 * injection code in the same package can fill them without public setters.
 */
package belvario.carpool.ride.share.ui.createtrip.description;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;

public final class TripDescriptionInjector {
    public static void setPresenter(TripDescriptionFragment injectionTarget,
                                    TripDescriptionPresenter presenter) {
        injectionTarget.presenter = presenter;
    }

    public static void setRouter(TripDescriptionFragment injectionTarget,
                                 CreateTripView router) {
        injectionTarget.router = router;
    }
}
