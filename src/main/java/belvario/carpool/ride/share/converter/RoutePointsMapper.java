/*
 * Wraps a PassengerFines model's passenger list as a RouteStops value, converting each element
 * through TimestampMapper; mapList repeats this for every PassengerFines item.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.RouteStops;
import belvario.carpool.ride.share.model.PassengerFines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePointsMapper implements Mapper {
    private final TimestampMapper pointMapper = new TimestampMapper();

    public RouteStops toRoutePoints(PassengerFines src) {
        // A null source gives RouteStops over an empty list rather than throwing
        // NullPointerException.
        return RouteStops.of((src == null ? Collections.emptyList() : pointMapper.mapList(src.getPassengers())));
    }

    @Override
    public Object mapOne(Object src) {
        return toRoutePoints((PassengerFines) src);
    }

    @Override
    public List mapList(List src) {
        List dst = new ArrayList();
        for (PassengerFines fines : (List<PassengerFines>) src) {
            dst.add(toRoutePoints(fines));
        }
        return dst;
    }
}
