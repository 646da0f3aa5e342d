/*
 * Maps a parsed LocationsResponse to NearbyLocations. Each LocationDto is converted by a
 * LocationMapper, and the maximum location count is passed along unchanged, even when it is null.
 */
package belvario.carpool.ride.share.locations.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.locations.model.LocationsResponse;
import belvario.carpool.ride.share.domain.NearbyLocations;

import java.util.List;

public class LocationsResponseMapper implements Mapper {
    private final LocationMapper locationMapper;

    public LocationsResponseMapper() {
        locationMapper = new LocationMapper();
    }

    @Override
    public Object mapOne(Object source) {
        return toLocationResult((LocationsResponse) source);
    }

    public NearbyLocations toLocationResult(LocationsResponse response) {
        return NearbyLocations.of(locationMapper.mapList(response.getLocations()), response.getMaxLocations());
    }

    @Override
    public List mapList(List source) {
        // Only single responses are supported, so list mapping always throws.
        throw new UnsupportedOperationException();
    }

}
