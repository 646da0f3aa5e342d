/*
 * Declares the component that injects a SubscribeDialog, built from a TripsModule given to its
 * Builder.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.ui.trips.SubscribeDialog;

public interface TripsComponent {

    void inject(SubscribeDialog fragment);

    public interface Builder {
        Builder setModule(TripsModule module);
        TripsComponent build();
    }
}
