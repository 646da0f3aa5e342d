/*
 * Declares what the description-screen component provides: it injects a TripDescriptionFragment
 * and exposes a ComponentView, and its Builder takes a DescriptionModule before building.
 */
package belvario.carpool.ride.share.createtrip.description;

import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.description.TripDescriptionFragment;

public interface DescriptionComponent {

    void inject(TripDescriptionFragment description);

    ComponentView getView();

    interface Builder {
        Builder setModule(DescriptionModule module);
        DescriptionComponent build();
    }
}
