/*
 * Combines three collaborators behind one object. Step navigation calls go to the
 * EditTripStepNavigator, the ready check goes to the StepCheck, and trip reads and writes go to
 * the TripInteractor. No method adds logic or state of its own. Each returns the collaborator's Rx
 * type unchanged, so nothing runs until the caller subscribes.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class CreateTripDelegate implements EditTripStepNavigator, StepCheck {

    private final EditTripStepNavigator stepDelegate;

    private final TripInteractor tripDelegate;

    private final StepCheck checkDelegate;

    public CreateTripDelegate(EditTripStepNavigator stepDelegate,
                              TripInteractor tripDelegate,
                              StepCheck checkDelegate) {
        this.stepDelegate = stepDelegate;
        this.tripDelegate = tripDelegate;
        this.checkDelegate = checkDelegate;
    }

    @Override
    public Single<StepState> observeState() {
        return stepDelegate.observeState();
    }

    @Override
    public Completable goNext() {
        return stepDelegate.goNext();
    }

    @Override
    public Completable goBack() {
        return stepDelegate.goBack();
    }

    @Override
    public Single<EditTripStep> observeFirstStep() {
        return stepDelegate.observeFirstStep();
    }

    /**
     * Returns the stream of trip values emitted by the trip interactor's watchTrip. getTripStream,
     * by contrast, yields a single current trip.
     */
    public Observable<TripRecord> getTripObservable() {
        return tripDelegate.watchTrip();
    }

    @Override
    public Completable getReadyCheck() {
        return checkDelegate.getReadyCheck();
    }

    /**
     * Returns the trip interactor's clearTrip completable. Nothing is read here.
     */
    public Completable getTripCompletable() {
        return tripDelegate.clearTrip();
    }

    /**
     * Returns the current trip as a Single. TripActionInteractor uses it to pick an action.
     */
    public Single<TripRecord> getTripStream() {
        return tripDelegate.watchCurrentTrip();
    }


    @Override
    public Completable disableStep(EditTripStep step) {
        return stepDelegate.disableStep(step);
    }

    @Override
    public Completable enableStep(EditTripStep step) {
        return stepDelegate.enableStep(step);
    }

    @Override
    public Completable jumpToStep(EditTripStep step) {
        return stepDelegate.jumpToStep(step);
    }

    @Override
    public Completable addStep(EditTripStep step) {
        return stepDelegate.addStep(step);
    }

    public Completable saveTripId(Long tripId) {
        return tripDelegate.deleteTrip(tripId);
    }

    public Completable saveTrip(TripRecord storedRoute) {
        return tripDelegate.saveTrip(storedRoute);
    }
}
