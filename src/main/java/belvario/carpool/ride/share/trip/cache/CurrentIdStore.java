/*
 * Holds one Long in memory, null until set. updateCounter writes it and getCounter reads it, each
 * only when its Rx object is subscribed.
 */
package belvario.carpool.ride.share.trip.cache;

import belvario.carpool.ride.share.repository.CounterRepository;

import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;

public class CurrentIdStore implements CounterRepository {
    private Long currentId = null;

    @Override
    public Completable updateCounter(final Long id) {
        return Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                currentId = id;
            }
        });
    }

    @Override
    public Observable<Long> getCounter() {
        // The read is deferred to subscription, so it sees the latest completed update, not the
        // value at call time.
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return readCurrentId();
            }

            public Long readCurrentId() throws Exception {
                return currentId;
            }
        });
    }
}
