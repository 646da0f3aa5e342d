/*
 * Converts RoutePoint entries into TripPoint domain objects that carry a timestamp, a distance and
 * a price, either singly or as a list. RouteConverter calls mapList to build a route's stops.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.RoutePoint;
import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

/** Converts route points to the domain model. */
class FareEstimateConverter implements Mapper {

    private final IsoDateParser timestampParser = new IsoDateParser();

    @Override
    public Object mapOne(Object value) {
        return toFareEstimate((RoutePoint) value);
    }

    @Override
    public List mapList(List values) {
        List result = new ArrayList<>();
        for (RoutePoint value: (List<RoutePoint>) values) {
            result.add(toFareEstimate(value));
        }
        return result;
    }

    public TripPoint toFareEstimate(RoutePoint source) {
        // The cast narrows the distance number to int before Duration.of pairs it with the
        // source's unit.
        Duration duration = Duration.of((int) source.getDistance().getNumber(), source.getDistance().getUnit());
        // A new PriceConverter is created on every call rather than held in a field.
        Price price = new PriceConverter().toPrice(source.getPrice());
        // The local time string goes straight to the parser with no empty check, unlike
        // TripRequestConverter.parseTimestamp.
        long time = timestampParser.parseIsoDateTime(source.getLocalTimeInNextLocation());
        return TripPoint.builder()
                .setTimestamp(time)
                .setDistance(duration)
                .setPrice(price)
                .build();
    }
}
