/*
 * Builds a CardSelection from PaymentInfo: whether card payment is enabled, the bound cards, the
 * discount items and a mode taken from the trip decline fines. Each part is handled by its own
 * mapper. Only single objects are supported, and mapList always throws.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.bankcard.remote.mapper.BankCardBindMapper;
import belvario.carpool.ride.share.model.PaymentInfo;
import belvario.carpool.ride.share.domain.CardSelection;

import java.util.List;

/** Converts payment info to the domain model. */
public class TripDetailConverter implements Mapper {

    private BankCardBindMapper placeConverter = new BankCardBindMapper();
    private TripRequestMapper reasonConverter = new TripRequestMapper();
    private RoutePointsMapper priceConverter = new RoutePointsMapper();

    @Override
    public Object mapOne(Object value) {
        return toTripDetail((PaymentInfo) value);
    }

    @Override
    public List mapList(List values) {
        // Lists are not supported, so callers must use mapOne or toTripDetail.
        throw new UnsupportedOperationException();
    }

    public CardSelection toTripDetail(PaymentInfo paymentInfo) {
        // Each mapper receives its PaymentInfo field unchanged, so how a null field is handled
        // depends on that mapper.
        return CardSelection.newBuilder()
                .setEnabled(paymentInfo.isCreditCardEnabled())
                .setCards(placeConverter.mapList(paymentInfo.getBinds()))
                .setItems(reasonConverter.mapList(paymentInfo.getDiscounts()))
                .setMode(priceConverter.toRoutePoints(paymentInfo.getTripDeclineFines()))
                .build();
    }
}
