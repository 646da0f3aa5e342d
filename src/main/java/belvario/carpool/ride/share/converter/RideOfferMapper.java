/*
 * Builds TripOptions from optional TripPaymentOptions and the trip's fare. The boolean passed to
 * setRoundTrip is true only when a credit card is present and enabled. The PriceRange comes from
 * the payment discount when there is one, and otherwise from the fare with zero percent and a zero
 * fee. The stops come from a RoutePointsMapper given the decline fines, which may be null.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.RouteStops;
import belvario.carpool.ride.share.domain.TripOptions;
import belvario.carpool.ride.share.model.PassengerFines;
import belvario.carpool.ride.share.model.PriceDiscount;
import belvario.carpool.ride.share.model.TripPaymentOptions;

public class RideOfferMapper {

    private final RoutePointsMapper pricingService;

    public RideOfferMapper() {
        this.pricingService = new RoutePointsMapper();
    }

    /**
     * Fallback range used when there is no discount. The fee is zero in the fare's currency, and
     * the base price is the fare itself. With a null fare the base price is Price.ZERO and the fee
     * currency is null.
     */
    private PriceRange fareFromPrice(Price price) {
        String currency = price == null ? null : price.getCurrency();
        Price zeroPrice = Price.newBuilder().setAmount(0.0).setCurrency(currency).build();
        return PriceRange.builder().amount(0.0).fee(zeroPrice).basePrice(price == null ? Price.ZERO : price).build();
    }

    /**
     * Copies the currency and numeric value of the model's money object into a domain Price.
     */
    private Price toPrice(belvario.carpool.ride.share.model.PriceRange money) {
        return Price.newBuilder().setCurrency(money.getCurrency()).setAmount(money.getValue()).build();
    }

    /**
     * The fee is added only when the discount has a value. The base price is always converted, so
     * a discount without a price fails inside toPrice.
     */
    private PriceRange fareFromDiscount(PriceDiscount discount) {
        PriceRange.PriceRangeBuilder builder = PriceRange.builder();
        if (discount.getValue() != null) {
            builder.fee(toPrice(discount.getValue()));
        }
        return builder.basePrice(toPrice(discount.getPrice())).amount(discount.getPercent()).build();
    }

    public TripOptions toRideOffer(TripPaymentOptions paymentOptions, Price tripFare) {
        // Any null along the way, in paymentOptions or in its credit card, yields false.
        boolean bankCardEnabled = paymentOptions == null
                ? false
                : paymentOptions.getCreditCard() != null ? paymentOptions.getCreditCard().isEnabled() : false;
        // The fare is used only when no discount is present.
        PriceRange discount = paymentOptions != null && paymentOptions.getDiscount() != null
                ? fareFromDiscount(paymentOptions.getDiscount())
                : fareFromPrice(tripFare);
        PassengerFines petitioner = null;
        if (paymentOptions != null) {
            petitioner = paymentOptions.getTripDeclineFines();
        }
        // Receives null when paymentOptions is null or has no decline fines.
        RouteStops routePoints = this.pricingService.toRoutePoints(petitioner);
        return TripOptions.builder().setRoundTrip(bankCardEnabled).setDiscount(discount).setStops(routePoints).build();
    }
}
