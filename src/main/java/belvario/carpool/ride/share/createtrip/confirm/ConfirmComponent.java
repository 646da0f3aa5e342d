/*
 * Declares what the confirm-screen component provides: it injects a TripConfirmationFragment and
 * exposes a ComponentView, and its Builder takes a ConfirmModule before building.
 */
package belvario.carpool.ride.share.createtrip.confirm;

import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationFragment;

public interface ConfirmComponent {

    void inject(TripConfirmationFragment confirm);

    ComponentView getSummaryView();

    interface Builder {
        Builder setModule(ConfirmModule module);
        ConfirmComponent build();
    }
}
