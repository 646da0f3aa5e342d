/*
 * Implements the delay as an RxJava timer that runs on a subscribe scheduler and delivers
 * completion on an observe scheduler. By default these are io and the Android main thread.
 */
package belvario.carpool.ride.share.interactor;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DelayProviderImpl implements DelayProvider {

    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public DelayProviderImpl() {
        this(
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        );
    }

    /**
     * Takes the subscribe scheduler first and the observe scheduler second, which is the reverse
     * of CopyTripInteractor.
     */
    DelayProviderImpl(
            Scheduler subscribeScheduler,
            Scheduler observeScheduler
    ) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Completable delayed(long amount, TimeUnit unit) {
        // The timer starts at subscription, not when delayed() is called.
        return Completable.timer(amount, unit)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }
}
