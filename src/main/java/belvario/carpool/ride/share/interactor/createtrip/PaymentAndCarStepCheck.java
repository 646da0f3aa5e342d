/*
 * Keeps the editor's optional steps in line with the watched trip. PAYMENT is enabled for archived
 * trips and disabled otherwise, and one of ADD_CAR and EDIT_CAR is enabled while the other is
 * disabled, depending on whether the trip has a booking. getReadyCheck runs the payment pass, then
 * the car pass, and completes once both have finished.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;

import rx.Completable;
import rx.functions.Func1;

public class PaymentAndCarStepCheck implements StepCheck {

    private final TripInteractor tripDelegate;

    private final EditTripStepNavigator stepDelegate;

    public PaymentAndCarStepCheck(TripInteractor tripDelegate, EditTripStepNavigator delegate) {
        this.tripDelegate = tripDelegate;
        this.stepDelegate = delegate;
    }

    /**
     * Re-applies the PAYMENT toggle for every trip emitted. toCompletable finishes only when
     * watchTrip completes, and carCheck is not subscribed until then.
     */
    private Completable paymentCheck() {
        return tripDelegate.watchTrip().flatMapCompletable(new Func1<TripRecord, Completable>() {
            @Override
            public Completable call(TripRecord trip) {
                if (trip.isArchived()) {
                    return stepDelegate.enableStep(EditTripStep.PAYMENT);
                }
                return stepDelegate.disableStep(EditTripStep.PAYMENT);
            }
        }).toCompletable();
    }

    // a trip with a car edits it, otherwise the car has to be added first
    private Completable carCheck() {
        return tripDelegate.watchTrip().flatMapCompletable(new Func1<TripRecord, Completable>() {
            @Override
            public Completable call(TripRecord trip) {
                Completable hideAddCar;
                Completable showEditCar;
                // Uses the same booking rule as getEditSteps: null or the DEFAULT instance counts
                // as no booking.
                if (trip.getBooking() != null
                        && trip.getBooking() != RideSearchParams.DEFAULT) {
                    hideAddCar = stepDelegate.disableStep(EditTripStep.ADD_CAR);
                    showEditCar = stepDelegate.enableStep(EditTripStep.EDIT_CAR);
                } else {
                    hideAddCar = stepDelegate.enableStep(EditTripStep.ADD_CAR);
                    showEditCar = stepDelegate.disableStep(EditTripStep.EDIT_CAR);
                }
                // ADD_CAR is toggled before EDIT_CAR, and the two completables are subscribed in
                // that order.
                return hideAddCar.andThen(showEditCar);
            }
        }).toCompletable();
    }

    @Override
    public Completable getReadyCheck() {
        return paymentCheck()
                .andThen(carCheck());
    }
}
