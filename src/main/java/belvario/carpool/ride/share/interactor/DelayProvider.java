/*
 * Abstraction for a Completable that finishes after a given delay.
 */
package belvario.carpool.ride.share.interactor;

import java.util.concurrent.TimeUnit;

import rx.Completable;

public interface DelayProvider {

    Completable delayed(long amount, TimeUnit unit);
}
