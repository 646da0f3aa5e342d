/*
 * Exposes the ride repository's user id and logged-in state through the TimerInteractor interface.
 * getElapsedTime emits the user id and isRunning emits the logged-in flag, both with the stored
 * schedulers. Subclasses can use getCurrentOrDefault, which gives the user id or -1 depending on
 * the logged-in flag.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.repository.RideRepository;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ScheduledTimerInteractor implements TimerInteractor {

    private final RideRepository timerSource;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    /**
     * Protected, so only subclasses or code in this package can create it. Observation defaults to
     * the main thread and subscription to io.
     */
    protected ScheduledTimerInteractor(RideRepository timerSource) {
        this(
                timerSource,
                AndroidSchedulers.mainThread(),
                Schedulers.io()
        );
    }

    protected ScheduledTimerInteractor(
            RideRepository timerSource,
            Scheduler observeScheduler,
            Scheduler subscribeScheduler) {
        this.timerSource = timerSource;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    public Scheduler getObserveScheduler() {
        return observeScheduler;
    }

    public Scheduler getSubscribeScheduler() {
        return subscribeScheduler;
    }

    /**
     * Applies no scheduler, unlike getElapsedTime.
     */
    protected Observable<Long> getCurrentValue() {
        return timerSource.getUserId().toObservable();
    }

    /**
     * When the logged-in flag is false it emits -1 without asking for the user id. When it is true
     * it forwards getCurrentValue.
     */
    protected Observable<Long> getCurrentOrDefault() {
        return timerSource.isLoggedIn().toObservable().flatMap(new Func1<Boolean, Observable<Long>>() {
            @Override
            public Observable<Long> call(Boolean running) {
                if (running) {
                    return getCurrentValue();
                }
                return Observable.just(-1L);
            }
        });
    }

    @Override
    public Single<Long> getElapsedTime() {
        // observeOn is placed before subscribeOn, but subscription still happens on the subscribe
        // scheduler and results are still delivered on the observe scheduler.
        return timerSource.getUserId().observeOn(observeScheduler).subscribeOn(subscribeScheduler);
    }

    @Override
    public Single<Boolean> isRunning() {
        return timerSource.isLoggedIn().observeOn(observeScheduler).subscribeOn(subscribeScheduler);
    }
}
