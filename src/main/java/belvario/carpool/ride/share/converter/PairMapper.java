/*
 * Converts TripPair models into TwoWayTripIds holding the trip id and the return trip id. It works
 * on one object or on a whole list, and keeps the list order.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.TwoWayTripIds;
import belvario.carpool.ride.share.model.TripPair;

import java.util.ArrayList;
import java.util.List;

public class PairMapper implements Mapper {

    @Override
    public Object mapOne(Object from) {
        return toPair((TripPair) from);
    }

    public TwoWayTripIds toPair(TripPair from) {
        return new TwoWayTripIds(from.getTripId(), from.getReturnTripId());
    }

    @Override
    public List mapList(List from) {
        ArrayList result = new ArrayList<>();
        // A null list throws NullPointerException here; an empty list yields an empty result.
        for (TripPair pair : (List<TripPair>) from) {
            result.add(toPair(pair));
        }
        return result;
    }
}
