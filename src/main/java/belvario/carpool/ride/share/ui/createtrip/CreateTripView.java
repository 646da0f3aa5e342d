package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;

/**
 * The step flow the wizard's screens drive. TripDateListener shows or hides the host's home indicator.
 */
public interface CreateTripView extends Lifecycle {

    void setTripId(Long tripId);

    void saveTrip(TripRecord tripRecord);

    void onBackPressed();

    void goToStep(EditTripStep editTripStep);

    void onSave();

    void submitTrip();

    interface TripDateListener {

        void setHomeIndicatorVisible(boolean visible);
    }
}
