/*
 * Builds a RouteOptions value from a Subscription model, converting both locations with
 * LocationMapper and the ISO time strings with IsoDateParser. mapOne and mapList both delegate to
 * toRide, and each instance owns its own helper objects.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.locations.mapper.LocationMapper;
import belvario.carpool.ride.share.model.Subscription;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

public class RideMapper implements Mapper {
    private final LocationMapper locationMapper = new LocationMapper();
    private final IsoDateParser timeParser = new IsoDateParser();

    @Override
    public Object mapOne(Object src) {
        return toRide((Subscription) src);
    }

    /**
     * A null notify-from or notify-till time becomes 0L instead of reaching the parser, so a zero
     * start or end time means the subscription had none. Each of the four boolean flags is passed
     * straight to a builder setter.
     */
    public RouteOptions toRide(Subscription src) {
        return RouteOptions.newBuilder()
            .setVersion(src.getId())
            .setFrom(this.locationMapper.toLocation(src.getFromLocation()))
            .setTo(this.locationMapper.toLocation(src.getToLocation()))
            .setStartTime(src.getNotifyFromTime() != null ? this.timeParser.parseIsoDateTime(src.getNotifyFromTime()) : 0L)
            .setEndTime(src.getNotifyTillTime() != null ? this.timeParser.parseIsoDateTime(src.getNotifyTillTime()) : 0L)
            .setFlexible(src.isAutoTillTime())
            .setShared(src.isPushEnabled())
            .setRoundTrip(src.isEmailEnabled())
            .setAccepted(src.isSmsEnabled())
            .build();
    }

    @Override
    public List mapList(List lst) {
        List<RouteOptions> data = new ArrayList<>();
        for (Object o : lst) {
            data.add(this.toRide((Subscription) o));
        }
        return data;
    }
}
