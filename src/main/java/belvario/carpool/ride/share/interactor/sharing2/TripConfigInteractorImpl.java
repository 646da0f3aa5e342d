/*
 * Supplies booking share texts from a BookingTextProvider as one-item Observables, and decides
 * from a TripRecord's fields whether a trip may start.
 */
package belvario.carpool.ride.share.interactor.sharing2;

import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.services.remoteconfig.BookingTextProvider;

import rx.Observable;
import rx.Single;

public class TripConfigInteractorImpl implements TripConfigInteractor {
    private final BookingTextProvider remoteConfig;

    public TripConfigInteractorImpl(BookingTextProvider remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Observable<String> getShareTitle() {
        return Observable.just(remoteConfig.getBookDescriptionText());
    }

    @Override
    public Observable<String> getShareMessage() {
        return Observable.just(remoteConfig.getBookExtraInfo());
    }

    @Override
    public Observable<String> getShareLink() {
        return Observable.just(remoteConfig.getBookLinkText());
    }

    /**
     * True only when the request status is NONE, at least one seat is booked and the trip is
     * neither started, finished nor paid; for example 2 seats booked with isPaid() true gives
     * false. The check runs at call time, not on subscribe, and needs a non-null record with
     * status info.
     */
    @Override
    public Single<Boolean> canStartTrip(TripRecord record) {
        return Single.just(
                record.getStatusInfo().getStatus() == TripRequest.Status.NONE &&
                        record.getSeatsBooked() > 0 &&
                        !record.isStarted() &&
                        !record.isFinished() &&
                        !record.isPaid());
    }
}
