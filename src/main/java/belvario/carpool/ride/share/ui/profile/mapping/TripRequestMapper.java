package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.mytrips.mapping.PriceFormatter;
import belvario.carpool.ride.share.ui.profile.model.TripRequestViewModel;

public class TripRequestMapper {

    private final PriceFormatter priceFormatter = new PriceFormatter();

    /**
     * The effective price feeds both the per-seat and total lines, each given the requested seat
     * count. The last value is the offer's online-payment flag (TripOptions.isRoundTrip() holds
     * it), which the confirmation view shows as the online-payment mark.
     */
    public TripRequestViewModel toSummary(final TripRequest request) {
        final Price price = request.getEffectivePrice();
        return TripRequestViewModel.create(
                request.getMinTime(),
                priceFormatter.formatPriceWithCount(price, request.getSeats()),
                priceFormatter.formatTotal(price, request.getSeats()),
                request.getOrigin().name(),
                request.getDestination().name(),
                request.getSeats(),
                request.getOffer().isRoundTrip()
        );
    }
}
