/*
 * Exposes trip comments, messages and the event stream, each subscribed on the RxJava I/O pool and
 * observed on the Android main thread. The schedulers are fixed here, unlike in
 * QuestionInteractorImpl, so callers cannot swap them. The ride repository is only handed to the
 * ScheduledTimerInteractor parent.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripCommentsRepository;
import belvario.carpool.ride.share.services.events.EventStream;

import java.util.List;

import rx.Observable;

public class TripDataInteractor extends ScheduledTimerInteractor {

    private final TripCommentsRepository tripDataSource;
    private final EventStream eventSource;

    public TripDataInteractor(RideRepository rideRepository, TripCommentsRepository tripDataSource,
                              EventStream eventSource) {
        super(rideRepository);
        this.eventSource = eventSource;
        this.tripDataSource = tripDataSource;
    }

    /**
     * Each call asks the event source afresh; subscription happens on the I/O pool and delivery on
     * the main thread.
     */
    public Observable<Event> getEvents() {
        return eventSource.getEvents().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The trip id, profile id and remark go to the repository as given.
     */
    public Observable<Long> addComment(long tripId, long profileId, String remark) {
        return tripDataSource.addComment(tripId, profileId, remark)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The page value is handed to the repository unchanged, and the paging rules live there.
     */
    public Observable<List<TripComment>> getComments(long id, Page page) {
        return tripDataSource.getComments(id, page).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Long> sendMessage(long tripId, String message) {
        return tripDataSource.sendMessage(tripId, message).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
