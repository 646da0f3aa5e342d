/*
 * Converts a LocationDto into a domain Location through the Location builder. The GeoPoint comes
 * from the nested coordinates when they are present, and from the flat lat/lon fields otherwise.
 * The map provider string is matched exactly against two lowercase names, and any other value
 * becomes UNKNOWN. mapOne and mapList cast their untyped input to LocationDto and delegate to
 * toLocation, and mapList keeps the input order.
 */
package belvario.carpool.ride.share.locations.mapper;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.locations.model.LocationDto;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationMapper implements Mapper {
    private GeoPointMapper geoPointMapper;

    public LocationMapper() {
        geoPointMapper = new GeoPointMapper();
    }

    /**
     * The literal is the receiver of equals, so a null provider is no problem: null, "Google" or
     * "YANDEX" all give UNKNOWN.
     */
    private Location.MapProvider parseMapProvider(String mapProvider) {
        if ("yandex".equals(mapProvider)) {
            return Location.MapProvider.YANDEX;
        }

        if ("google".equals(mapProvider)) {
            return Location.MapProvider.GOOGLE;
        }

        return Location.MapProvider.UNKNOWN;
    }

    /**
     * The nested coordinates win over the flat fields. When the coordinates are absent, the
     * primitive lat/lon values are used, which stay 0.0 if the JSON left them out.
     */
    private GeoPoint toGeoPoint(LocationDto locationDto) {
        if (locationDto.getCoordinates() != null) {
            return geoPointMapper.toGeoPoint(locationDto.getCoordinates());
        } else {
            return GeoPoint.of(locationDto.getLat(), locationDto.getLon());
        }
    }

    @Override
    public Object mapOne(Object source) {
        return toLocation((LocationDto) source);
    }

    public Location toLocation(LocationDto locationDto) {
        Location.Builder builder = Location.newBuilder();
        builder.setId(locationDto.getOsmId());
        builder.setName(locationDto.getCountry());
        builder.setAddress(locationDto.getName());
        builder.setCity(locationDto.getRegion());
        builder.setGeoSource(toGeoPoint(locationDto));
        // Zoom is set only when a distance exists, so a null distance is never unboxed and the
        // builder keeps its own default.
        if (locationDto.getDistanceKm() != null) {
            builder.setZoom(locationDto.getDistanceKm());
        }
        builder.setMapProvider(parseMapProvider(locationDto.getMapProvider()));
        builder.setPrimary(locationDto.isMyLocation());
        builder.setVerified(locationDto.isImportant());
        return builder.build();
    }

    @Override
    public List mapList(List source) {
        List<Location> results = new ArrayList();
        for (LocationDto locationDto : (List<LocationDto>) source) {
            results.add(toLocation(locationDto));
        }
        return results;
    }

}
