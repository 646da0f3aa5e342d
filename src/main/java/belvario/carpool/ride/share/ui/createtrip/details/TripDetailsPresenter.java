/*
 * Defines the contract between the trip-details screen and its presenter. The outer interface
 * lists the user events the fragment reports. The nested TripDetailsView lists what the presenter
 * can make the screen show. Lifecycle supplies onCreate, onStart and onStop, which the fragment
 * forwards from its own callbacks.
 */
package belvario.carpool.ride.share.ui.createtrip.details;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.List;

public interface TripDetailsPresenter extends Lifecycle {

    /**
     * Entry point shared by the continue button and the trip-created callback.
     */
    void saveTripDetails();

    void onCancelled();

    void onContinueClicked();

    void onSeatsIncreased();

    void onSeatsDecreased();

    void onBaggageTypeClicked();

    void onCancelTripClicked();

    void onTwoOnBackseatChanged(boolean twoOnBackseat);

    void onSmokeChanged(boolean twoOnBackseat);

    void onPetChanged(boolean twoOnBackseat);

    /**
     * index is a row position in the baggage dialog; the implementation converts it to a stored
     * baggage type.
     */
    void onBaggageTypeSelected(int index);

    /**
     * index is a position in the reason list most recently shown by showCancelReasons.
     */
    void onCancelReasonSelected(int index);

    /**
     * Implemented by EditTripDetailsFragment; the presenter reaches the screen only through these
     * calls.
     */
    interface TripDetailsView {

        void showLoadingDialog();

        void hideLoadingDialog();

        void showLoading();

        void navigateAfterSave();

        void showContent();

        void showMinRequestsError();

        void showMinSeatsError();

        void showEmptyState(EmptyView.Type offline);

        void showCancelReasons(List<String> reasonLabels);

        void setTwoOnBackseat(boolean allowsSmoking);

        void setSmokeAllowed(boolean allowsSmoking);

        void setPetAllowed(boolean allowsSmoking);

        void setOptionsEnabled(boolean enabled);

        void setDecreaseEnabled(boolean enabled);

        void setIncreaseEnabled(boolean enabled);

        void setContinueVisible(boolean visible);

        void showSeats(int seats);

        void showBaggageType(int baggageType);

        void showBaggageDialog(int selectedBaggageIndex);

        void showMinPassengersError(int minPassengers);
    }
}
