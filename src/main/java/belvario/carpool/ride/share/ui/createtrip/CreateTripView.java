package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;

/**
 * View contract for the step screens. TripDateListener receives one boolean on each date change.
 */
public interface CreateTripView extends Lifecycle {

    void setTripId(Long tripId);

    void showTrip(TripRecord tripRecord);

    void onBackPressed();

    void showStep(EditTripStep editTripStep);

    void closeScreen();

    void finishCreation();

    interface TripDateListener {

        void onDateChanged(boolean has);
    }
}
