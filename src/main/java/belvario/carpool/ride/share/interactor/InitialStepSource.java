/*
 * Contract for supplying the step where trip editing begins.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;

import rx.Single;

public interface InitialStepSource {
    Single<EditTripStep> getInitialStep();
}
