package belvario.carpool.ride.share.locations.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.locations.model.LatLngDto;
import belvario.carpool.ride.share.domain.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns LatLngDto into GeoPoint, keeping latitude as the first argument and longitude as the second.
 */
public class GeoPointMapper implements Mapper {
    public GeoPoint toGeoPoint(LatLngDto coordinates) {
        return GeoPoint.of(coordinates.getLatitude(), coordinates.getLongitude());
    }

    @Override
    public Object mapOne(Object source) {
        return toGeoPoint((LatLngDto) source);
    }

    @Override
    public List mapList(List geoPoints) {
        List<GeoPoint> results = new ArrayList();
        // Every element must be a LatLngDto or the cast throws. The output keeps the input order,
        // and an empty list gives an empty list.
        for (LatLngDto geoPoint : (List<LatLngDto>) geoPoints) {
            results.add(toGeoPoint(geoPoint));
        }
        return results;
    }
}
