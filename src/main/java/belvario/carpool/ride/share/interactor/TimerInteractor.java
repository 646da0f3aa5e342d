/*
 * Contract for reading an elapsed-time value and a running flag.
 */
package belvario.carpool.ride.share.interactor;

import rx.Single;

public interface TimerInteractor {

    Single<Long> getElapsedTime();
    public Single<Boolean> isRunning();
}
