/*
 * Contract for a readiness check exposed as a Completable, so it runs only when subscribed.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import rx.Completable;

public interface StepCheck {

    Completable getReadyCheck();
}
