/*
 * Declares pricing queries for a trip offer. Every method returns an rx Observable: of the
 * TripOffer, of Price values for the minimum, maximum, a stop index or a seat index, of Booleans
 * for flags and seat availability, or of a given price's PriceVolume.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;

import rx.Observable;

public interface CreateTripPriceInteractor {
    Observable<TripOffer> getTripInfo();

    Observable<Price> getMinPrice();

    Observable<Price> getMaxPrice();

    Observable<Boolean> isPriceCheckEnabled();

    Observable<Boolean> hasPriceOverride();

    Observable<Price> getPriceForStop(int point);

    Observable<Price> getPriceForSeat(int seatIndex);

    Observable<Boolean> isSeatAvailable(int seatIndex);

    Observable<Price.PriceVolume> getPriceVolume(Price price);
}
