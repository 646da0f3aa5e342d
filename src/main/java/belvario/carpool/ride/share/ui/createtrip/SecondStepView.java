/*
 * Step navigation contract for the approval screen; its listener returns to start or shows a
 * server approval error.
 */
package belvario.carpool.ride.share.ui.createtrip;

public interface SecondStepView extends ApproveTripView {
    void showStepOne();

    void showStepTwo();

    void showApproveStep();

    void showTripSummary();

    interface SecondStepViewListener extends ApproveTripViewListener {
        void onBackToStart();

        void showApproveError(String serverError);
    }
}
