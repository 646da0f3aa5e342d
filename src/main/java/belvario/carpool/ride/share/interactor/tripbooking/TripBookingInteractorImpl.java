package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.domain.PaymentType;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.RideDetails2;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.trip.TripBookWarningInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.services.remoteconfig.BookingTextProvider;

import java.util.List;
import java.util.concurrent.Callable;

import rx.c_2;
import rx.g;

public class TripBookingInteractorImpl implements TripBookingInteractor {
    private final TripRepository tripRepository;
    private final FlagSource sessionManager;
    private final TripBookWarningInteractor tripBookingRepository;
    private final TripListInteractor ticketRepository;
    private final BookingTextProvider remoteConfig;

    public TripBookingInteractorImpl(TripRepository tripRepository, FlagSource sessionManager, TripBookWarningInteractor tripBookingRepository, TripListInteractor ticketRepository, BookingTextProvider remoteConfig) {
        this.tripRepository = tripRepository;
        this.sessionManager = sessionManager;
        this.tripBookingRepository = tripBookingRepository;
        this.ticketRepository = ticketRepository;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Multiplies in double and keeps the source currency. Example: 250.0 × 3 gives 750.0. A count
     * of 0 gives 0, and a negative count gives a negative amount.
     */
    private Price multiplyPrice(Price source, int count) {
        double amount = source.getAmount() * count;
        return Price.newBuilder()
                .amount(amount)
                .currency(source.getCurrency())
                .build();
    }

    @Override
    public c_2<String> getSessionKey() {
        return sessionManager.fetchFlag();
    }

    @Override
    public g<TripRecord> loadTrip(long tripId, long fromTimestamp, long toTimestamp) {
        return tripRepository.getTrip(tripId, fromTimestamp, toTimestamp).bAz().bAv();
    }

    @Override
    public g<PriceRange> loadSearchResult(RideDetails2 details) {
        return ticketRepository.getTripDetail(details);
    }

    @Override
    public g<Price> calculatePrice(TripRecord trip, int count) {
        return g.bV(multiplyPrice(trip.getPrice(), count));
    }

    @Override
    public g<TripBookWarning> loadTripWarning(int driverId, int year) {
        return tripBookingRepository.checkTripBookWarning(driverId, year);
    }

    @Override
    public g<List<ServiceItem>> loadTripRoutes(long tripId, long fromTimestamp, long toTimestamp) {
        return ticketRepository.getTrips(tripId, fromTimestamp, toTimestamp, Long.MIN_VALUE).bAz().bAv();
    }

    @Override
    public g<Price> calculateTotalPrice(final TripRecord trip, final int count) {
        // calculateTotalPrice itself reads nothing from trip; all of that work happens inside
        // call().
        return g.h(new Callable<g<Price>>() {
            @Override
            public g<Price> call() throws Exception {
                return computePrice();
            }

            // The counter offer is used only when its amount() is strictly positive. Zero or a
            // negative amount falls back to the trip price. The value multiplied is basePrice(),
            // not amount(). Example: basePrice 300 with count 2 gives 600.
            public g<Price> computePrice() throws Exception {
                PriceRange counterOffer = trip.getCounterOffer().getPriceRange();
                if (counterOffer.amount() > 0)
                    return g.bV(multiplyPrice(counterOffer.basePrice(), count));

                return g.bV(multiplyPrice(trip.getPrice(), count));
            }
        });
    }

    @Override
    public g<Boolean> isCashless(TripRecord trip) {
        return g.bV(trip.getCounterOffer().isOnlinePayment());
    }

    @Override
    public g<PaymentType> getPaymentType(TripRecord trip) {
        // With online payment, the remotely configured default type is used. Otherwise the type is
        // always CASH.
        return g.bV(trip.getCounterOffer().isOnlinePayment() ? remoteConfig.getDefaultPaymentType() : PaymentType.CASH);
    }
}
