/*
 * Stores and streams a single Long counter; updateCounter takes a boxed Long.
 */
package belvario.carpool.ride.share.repository;

import rx.Completable;
import rx.Observable;

public interface CounterRepository {

    Completable updateCounter( Long readCount);

    Observable<Long> getCounter();
}
