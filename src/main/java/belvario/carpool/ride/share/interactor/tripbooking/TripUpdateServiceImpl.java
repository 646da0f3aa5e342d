/*
 * Updates stored trips and submits booking requests. updateTrip reads a trip from the record
 * repository, copies it with new payment info and stores the copy. getTripDetails passes the
 * request straight to TripRepository.
 */
package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.domain.PaymentSummary;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.repository.TripRecordRepository;

import rx.Observable;

public class TripUpdateServiceImpl implements TripUpdateService {
    private final TripRepository tripRepository;
    private final TripRecordRepository bookingRepository;

    public TripUpdateServiceImpl(TripRepository tripRepository,
                                 TripRecordRepository bookingRepository) {
        this.tripRepository = tripRepository;
        this.bookingRepository = bookingRepository;
    }

    @Override
    public rx.Completable updateTrip(final long tripId, final PaymentSummary summary) {
        // first() takes the current record and stops observing, so the store happens only once. If
        // the stream completes empty, the Completable fails.
        return bookingRepository.observeTrip(tripId)
                .first()
                .flatMapCompletable(new rx.functions.Func1<TripRecord, rx.Completable>() {
                    @Override
                    public rx.Completable call(TripRecord bookingRecord) {
                        return updateBooking(bookingRecord);
                    }

                    public rx.Completable updateBooking(TripRecord bookingRecord) {
                        // The record is rebuilt through its builder with only the payment info
                        // replaced; every other field comes from the record that was read.
                        TripRecord updated = bookingRecord.toBuilder()
                                .setPaymentInfo(summary)
                                .build();

                        return bookingRepository.storeTrip(updated);
                    }
                })
                .toCompletable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TimedLabel> getTripDetails(NewTripRequest ticketDetails) {
        return this.tripRepository.submitBooking(ticketDetails);
    }
}
