package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.domain.PaymentSummary;
import belvario.carpool.ride.share.domain.RideDetails2;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.repository.TripRecordRepository;

import rx.c_2;

public class TripUpdateServiceImpl implements TripUpdateService {
    private final TripRepository tripRepository;
    private final TripRecordRepository bookingRepository;

    public TripUpdateServiceImpl(TripRepository tripRepository,
                                 TripRecordRepository bookingRepository) {
        this.tripRepository = tripRepository;
        this.bookingRepository = bookingRepository;
    }

    @Override
    public rx.a_2 updateTrip(final long tripId, final PaymentSummary summary) {
        // The default values that BankCardBindInteractorImpl's one-argument constructor uses are
        // fixed here and cannot be passed in.
        return bookingRepository.observeTrip(tripId)
                .bAz()
                .g(new rx.functions.d<TripRecord, rx.a_2>() {
                    @Override
                    public rx.a_2 av(TripRecord bookingRecord) {
                        return updateBooking(bookingRecord);
                    }

                    public rx.a_2 updateBooking(TripRecord bookingRecord) {
                        // Only paymentSummary is replaced. Every other field is copied from the
                        // record as it was read, so the stored record keeps those values.
                        TripRecord updated = bookingRecord.toBuilder()
                                .paymentSummary(summary)
                                .build();

                        return bookingRepository.storeTrip(updated);
                    }
                })
                .bAw()
                .b(rx.d.a_2.bCj())
                .a(rx.a.b.a_2.bAL());
    }

    @Override
    public c_2<TimedLabel> getTripDetails(RideDetails2 ticketDetails) {
        return this.tripRepository.submitBooking(ticketDetails);
    }
}
