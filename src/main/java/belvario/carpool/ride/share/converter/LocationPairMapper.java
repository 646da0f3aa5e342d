/*
 * Package-private mapper that turns a Bounds model into a BoundingBox. Its north-east and
 * south-west corners are each converted by a GeoPointMapper held per instance. mapList maps every
 * element in input order.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.locations.mapper.GeoPointMapper;
import belvario.carpool.ride.share.model.Bounds;

import java.util.ArrayList;
import java.util.List;

class LocationPairMapper implements Mapper {

    private GeoPointMapper geoConverter = new GeoPointMapper();

    @Override
    public Object mapOne(Object from) {
        return toLocationPair((Bounds) from);
    }

    public BoundingBox toLocationPair(Bounds from) {
        return BoundingBox.builder()
                .setNorthEast(this.geoConverter.toGeoPoint(from.getNortheast()))
                .setSouthWest(this.geoConverter.toGeoPoint(from.getSouthwest()))
                .build();
    }

    @Override
    public List mapList(List from) {
        // The list is presized to the input length. A null input throws at from.size() before any
        // mapping takes place.
        List data = new ArrayList<>(from.size());
        for (Bounds e : (List<Bounds>) from) {
            data.add(toLocationPair(e));
        }
        return data;
    }
}
