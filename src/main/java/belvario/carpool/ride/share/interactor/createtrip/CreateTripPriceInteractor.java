package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;

import rx.c_2;

/**
 * Queries used while pricing a trip offer: price bounds, checks and per-stop or per-seat prices.
 */
public interface CreateTripPriceInteractor {
    c_2<TripOffer> getTripInfo();

    c_2<Price> getMinPrice();

    c_2<Price> getMaxPrice();

    c_2<Boolean> isPriceCheckEnabled();

    c_2<Boolean> hasPriceOverride();

    c_2<Price> getPriceForStop(int point);

    c_2<Price> getPriceForSeat(int seatIndex);

    c_2<Boolean> isSeatAvailable(int seatIndex);

    c_2<Price.PriceVolume> getPriceVolume(Price price);
}
