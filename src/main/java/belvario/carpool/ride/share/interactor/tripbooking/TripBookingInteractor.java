package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.domain.PaymentType;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.domain.TripRecord;

import java.util.List;

import rx.Observable;
import rx.Single;

public interface TripBookingInteractor {
    Observable<String> getSessionKey();

    Single<TripRecord> loadTrip(long tripId, long fromTimestamp, long toTimestamp);

    Single<PriceRange> loadSearchResult(NewTripRequest details);

    /**
     * Пересчет цены за несколько мест
     * @param trip бронирование
     * @param passengers количество мест
     * @return цена за все места
     */
    Single<Price> calculatePrice(TripRecord trip, int passengers);

    Single<TripBookWarning> loadTripWarning(int driverId, int year);

    /**
     * Takes the same trip id and time bounds as loadTrip.
     */
    Single<List<ServiceItem>> loadTripRoutes(long tripId, long fromTimestamp, long toTimestamp);

    /**
     * Рассчитать цену по контрпредложению, если его сумма задана, иначе по цене поездки
     * @param trip запись
     * @return цена
     */
    Single<Price> calculateTotalPrice(TripRecord trip, int passengers);

    /**
     * isCashless and getPaymentType both depend only on the online payment flag of the counter
     * offer.
     */
    Single<Boolean> isCashless(TripRecord trip);

    Single<PaymentType> getPaymentType(TripRecord trip);
}
