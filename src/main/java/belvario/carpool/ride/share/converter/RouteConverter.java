/*
 * Turns RouteSummary entries into TripOffer domain objects. The base price comes from the
 * summary's total price, and the stops come from converting each route point with
 * FareEstimateConverter.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.RouteSummary;
import belvario.carpool.ride.share.domain.TripOffer;

import java.util.ArrayList;
import java.util.List;

/** Converts routes to the domain model. */
public class RouteConverter implements Mapper {

    @Override
    public Object mapOne(Object value) {
        return toRoute((RouteSummary) value);
    }

    @Override
    public List mapList(List values) {
        List result = new ArrayList<>();
        for (RouteSummary value: (List<RouteSummary>) values) {
            result.add(toRoute(value));
        }
        return result;
    }

    public TripOffer toRoute(RouteSummary source) {
        // Both converters are created anew on every call rather than held in fields.
        FareEstimateConverter fareEstimateConverter = new FareEstimateConverter();
        PriceConverter priceConverter = new PriceConverter();
        return TripOffer.builder()
                .basePrice(priceConverter.toPrice(source.getTotalPrice()))
                .stops(fareEstimateConverter.mapList(source.getPoints()))
                .build();
    }
}
