package belvario.carpool.ride.share.services.pending;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.subjects.PublishSubject;

/**
 * Keeps pushed values in memory until a subscriber of values() takes them; each waiting value is
 * delivered once.
 */
public class PendingValueBuffer implements PendingValueSource {

    private final List<Long> pending = new ArrayList<>();
    private final PublishSubject<Long> subject = PublishSubject.create();

    @Override
    public Single<Long> push(final Long value) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                synchronized (PendingValueBuffer.this) {
                    if (subject.hasObservers()) {
                        subject.onNext(value);
                    } else {
                        pending.add(value);
                    }
                }
                return value;
            }
        });
    }

    @Override
    public Observable<Long> values() {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                List<Long> waiting;
                synchronized (PendingValueBuffer.this) {
                    waiting = new ArrayList<>(pending);
                    pending.clear();
                    // Subscribed under the lock, so a value pushed meanwhile reaches this subscriber
                    // instead of waiting for the next one.
                    Observable.from(waiting).concatWith(subject).unsafeSubscribe(subscriber);
                }
            }
        });
    }
}
