/*
 * Holds one trip request record and one id in memory. Each is read or written under the instance's
 * monitor, but only when the returned Completable or Single is subscribed.
 */
package belvario.carpool.ride.share.data.trip;

import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.repository.TripRequestRepository;

import rx.Completable;
import rx.Single;

public class SessionStateStore implements TripRequestRepository {

    private TripRecord session;
    /**
     * observeTripRequestId reports this value until cancelTripRequest stores another one, which
     * may be null.
     */
    private Long sessionId = TripRecord.DEFAULT.getDuration();

    @Override
    public Completable saveTripRequest(final TripRecord state) {
        return Completable.fromAction(() -> {
            synchronized (SessionStateStore.this) {
                // Keeps the result of state.copy() rather than the caller's reference, and a null
                // state clears the stored record.
                session = state != null ? state.copy() : null;
            }
        });
    }

    @Override
    public Completable cancelTripRequest(final Long state) {
        return Completable.fromAction(() -> {
            synchronized (SessionStateStore.this) {
                sessionId = state;
            }
        });
    }

    @Override
    public Single<TripRecord> observeTripRequest() {
        return Single.fromCallable(() -> {
            synchronized (SessionStateStore.this) {
                // Returns the stored object itself, with no further copy.
                return session;
            }
        });
    }

    @Override
    public Single<Long> observeTripRequestId() {
        return Single.fromCallable(() -> {
            synchronized (SessionStateStore.this) {
                return sessionId;
            }
        });
    }
}
