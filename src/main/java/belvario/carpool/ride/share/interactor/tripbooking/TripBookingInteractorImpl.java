/*
 * Implements the trip-booking queries mostly by forwarding to repositories and interactors, and
 * turns streams into Singles where needed. Price math is done here: multiplyPrice scales a price's
 * amount by a seat count and keeps its currency, and calculateTotalPrice chooses between the
 * counter-offer price and the trip price. The counter offer's round-trip flag also decides the
 * cashless and payment-type answers.
 */
package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.domain.PaymentType;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.NewTripRequest;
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

import rx.Observable;
import rx.Single;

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
     * Example: amount 12.5 with count 3 gives 37.5 in the same currency. A count of 0 gives 0, and
     * the count is not range-checked.
     */
    private Price multiplyPrice(Price source, int count) {
        double amount = source.getAmount() * count;
        return Price.newBuilder()
                .setAmount(amount)
                .setCurrency(source.getCurrency())
                .build();
    }

    @Override
    public Observable<String> getSessionKey() {
        return sessionManager.fetchFlag();
    }

    @Override
    public Single<TripRecord> loadTrip(long tripId, long fromTimestamp, long toTimestamp) {
        // first() keeps only the first trip emitted and stops the upstream. If the stream
        // completes without a trip, the Single fails.
        return tripRepository.getTrip(tripId, fromTimestamp, toTimestamp).first().toSingle();
    }

    @Override
    public Single<PriceRange> loadSearchResult(NewTripRequest details) {
        return ticketRepository.getTripDetail(details);
    }

    @Override
    public Single<Price> calculatePrice(TripRecord trip, int count) {
        // The product is computed when this method is called, not on subscription, so an exception
        // from getPrice is thrown straight to the caller.
        return Single.just(multiplyPrice(trip.getPrice(), count));
    }

    @Override
    public Single<TripBookWarning> loadTripWarning(int driverId, int year) {
        return tripBookingRepository.checkTripBookWarning(driverId, year);
    }

    @Override
    public Single<List<ServiceItem>> loadTripRoutes(long tripId, long fromTimestamp, long toTimestamp) {
        return ticketRepository.getTrips(tripId, fromTimestamp, toTimestamp, Long.MIN_VALUE).first().toSingle();
    }

    @Override
    public Single<Price> calculateTotalPrice(final TripRecord trip, final int count) {
        // defer postpones reading the counter offer until subscription, so any exception thrown
        // while reading it arrives as the Single's error.
        return Single.defer(new Callable<Single<Price>>() {
            @Override
            public Single<Price> call() throws Exception {
                return computePrice();
            }

            public Single<Price> computePrice() throws Exception {
                PriceRange counterOffer = trip.getCounterOffer().getDiscount();
                // Only a strictly positive counter-offer amount selects the counter offer's base
                // price. With amount 0, trip price 10 and count 2, the result is 20, taken from
                // the trip price.
                if (counterOffer.amount() > 0)
                    return Single.just(multiplyPrice(counterOffer.basePrice(), count));

                return Single.just(multiplyPrice(trip.getPrice(), count));
            }
        });
    }

    @Override
    public Single<Boolean> isCashless(TripRecord trip) {
        return Single.just(trip.getCounterOffer().isRoundTrip());
    }

    @Override
    public Single<PaymentType> getPaymentType(TripRecord trip) {
        // A round trip selects the remotely configured default payment type; any other trip gets
        // cash.
        return Single.just(trip.getCounterOffer().isRoundTrip() ? remoteConfig.getDefaultPaymentType() : PaymentType.CASH);
    }
}
