/*
 * Builds a TripPoint from each PlaceDetails. It first assembles a Location from the place's id,
 * text fields, map provider and coordinates. It then adds a timestamp parsed from the ISO time
 * string, the end-point flag, and an optional price and meet point. The conversions use a
 * GeoPointMapper, a MeetPointConverter and an IsoDateParser held by the instance, and mapList maps
 * each element in order.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.locations.mapper.GeoPointMapper;
import belvario.carpool.ride.share.model.PlaceDetails;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

class PlaceMapper implements Mapper {

    private final GeoPointMapper geoConverter = new GeoPointMapper();
    private final MeetPointConverter stopMapper = new MeetPointConverter();
    private final IsoDateParser timeConverter;

    public PlaceMapper() {
        this.timeConverter = new IsoDateParser();
    }

    /**
     * The comparison is case-sensitive, so only the exact strings "yandex" and "google" are
     * recognized. Any other value, including null, gives UNKNOWN; for example, "Google" maps to
     * UNKNOWN.
     */
    private Location.MapProvider parseMapProvider(String mapProvider) {
        if ("yandex".equals(mapProvider)) {
            return Location.MapProvider.YANDEX;
        } else if ("google".equals(mapProvider)) {
            return Location.MapProvider.GOOGLE;
        } else {
            return Location.MapProvider.UNKNOWN;
        }
    }

    public TripPoint toWaypoint(PlaceDetails placeDetails) {
        Location routePoint = Location.newBuilder()
                .setId(placeDetails.getId())
                .setAddress(placeDetails.getName())
                .setCity(placeDetails.getRegion())
                .setName(placeDetails.getCountry())
                .setMapProvider(parseMapProvider(placeDetails.getMapProvider()))
                .setGeoSource(this.geoConverter.toGeoPoint(placeDetails.getCoordinates()))
                .build();
        //время
        long time = this.timeConverter.parseIsoDateTime(placeDetails.getTime());
        TripPoint.Builder b = TripPoint
                .builder()
                .setLocation(routePoint)
                .setTimestamp(time)
                .setDriverRoute(placeDetails.isEndPoint());
        // The price is set only when the model has one, so unpriced stops leave it unset on the
        // builder.
        if (placeDetails.getPrice() != null) {
            //стоимость
            b.setPrice(new PriceConverter().toPrice(placeDetails.getPrice()));
        }
        // The meet point stays unset when the model has none.
        if (placeDetails.getMeetPoint() != null) {
            b.setMeetPoint(this.stopMapper.toMeetPoint(placeDetails.getMeetPoint()));
        }
        return b.build();
    }

    @Override
    public Object mapOne(Object from) {
        return toWaypoint((PlaceDetails) from);
    }

    @Override
    public List mapList(List from) {
        List result = new ArrayList<>();
        // A null list throws NullPointerException here, and an empty list yields an empty result.
        for (PlaceDetails details : (List<PlaceDetails>) from) {
            result.add(toWaypoint(details));
        }
        return result;
    }
}
