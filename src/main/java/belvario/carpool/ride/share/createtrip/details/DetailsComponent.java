/*
 * Declares what the trip-details component provides: it injects an EditTripDetailsFragment and
 * exposes a ComponentView, and its Builder takes a DetailsModule before building.
 */
package belvario.carpool.ride.share.createtrip.details;

import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.details.EditTripDetailsFragment;

public interface DetailsComponent {

    void inject(EditTripDetailsFragment details);

    ComponentView getView();

    interface Builder {
        Builder setModule(DetailsModule module);
        DetailsComponent build();
    }
}
