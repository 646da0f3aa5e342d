/*
 * Converts TripPointsData into a Route. The first and last stops become the from and to points,
 * the middle stops become the meetpoint list, and the start and end times become the departure and
 * arrival times. Every stop goes through toTripPoint, which hands any attached meet point to
 * MeetPointViewModelMapper.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;
import belvario.carpool.ride.share.ui.createtrip.model.Route;
import belvario.carpool.ride.share.ui.meetpoint.mapper.MeetPointViewModelMapper;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a domain TripPointsData to the Route view model. Because it is a Func1, it can be passed
 * straight to an Rx map().
 */
public class TripPointsMapper implements Func1<TripPointsData, Route> {
    /**
     * Used only for the meet point attached to a stop, never for the stop's own location.
     */
    private final MeetPointViewModelMapper meetPointMapper;

    public TripPointsMapper(MeetPointViewModelMapper meetPointMapper) {
        this.meetPointMapper = meetPointMapper;
    }

    /**
     * Reads id, name, the verified flag and the map provider from the stop's Location, and a null
     * Location throws NullPointerException. A stop without a meet point keeps a null meet point,
     * which the Meetpoint builder accepts.
     */
    private Meetpoint toTripPoint(TripPoint tripPoint) {
        return Meetpoint.builder()
                .setId(tripPoint.getLocation().getId())
                .setName(tripPoint.getLocation().name())
                .setFlag(tripPoint.getLocation().isVerified())
                .setMeetPoint(tripPoint.getMeetPoint() != null ? meetPointMapper.toViewModel(tripPoint.getMeetPoint()) : null)
                .setProvider(tripPoint.getLocation().getMapProvider())
                .build();
    }

    /**
     * When the first or last stop is null, that endpoint is simply never set on the builder.
     */
    public Route toTripPoints(TripPointsData route) {

        Route.RouteBuilder builder = Route.builder();
        if (route.getFirstStop() != null) {
            builder.setFrom(toTripPoint(route.getFirstStop()));
        }

        if (route.getLastStop() != null) {
            builder.setTo(toTripPoint(route.getLastStop()));
        }

        // The list is always passed to the builder, even when it is empty, and it keeps the middle
        // stops in their original order.
        List<Meetpoint> viewModels = new ArrayList<>();
        List<TripPoint> intermediates = route.getMiddleStops();
        for (TripPoint intermediate : intermediates) {
            viewModels.add(toTripPoint(intermediate));
        }

        builder.setMeetpoints(viewModels);
        // Long.MIN_VALUE marks an unset time
        if (route.getStartTime() > Long.MIN_VALUE) {
            builder.setDepartureTime(route.getStartTime());
        }

        if (route.getEndTime() > Long.MIN_VALUE) {
            builder.setArrivalTime(route.getEndTime());
        }

        return builder.build();
    }

    @Override
    public Route call(TripPointsData value) {
        return toTripPoints(value);
    }
}
