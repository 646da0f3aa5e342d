package belvario.carpool.ride.share.services.pending;

import rx.Observable;
import rx.Single;

/**
 * Hands values from one screen to another that may not be listening yet (for example the id of a
 * copied trip for the trip list). A value pushed while nobody listens waits for the next listener.
 */
public interface PendingValueSource {

    /**
     * Emits the value itself once it has been handed on or queued.
     */
    Single<Long> push(Long value);

    /**
     * First the values that were waiting, then every value pushed while subscribed.
     */
    Observable<Long> values();
}
