/*
 * Converts TripsPage models into TripBatch values. It runs each page's trips through
 * TripDetailsMapper, parses the previous and next page times, and maps an attached subscription
 * with RideMapper.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.model.TripsPage;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

public class TripMapper implements Mapper {
    private final TripDetailsMapper addressMapper = new TripDetailsMapper();
    private final RideMapper placeMapper = new RideMapper();
    private final IsoDateParser timeParser = new IsoDateParser();

    @Override
    public Object mapOne(Object obj) {
        return toTrip((TripsPage) obj);
    }

    /**
     * A null subscription leaves the batch's route options null. The trips list goes to
     * TripDetailsMapper.mapList, which iterates it directly, so it must not be null.
     */
    public TripBatch toTrip(TripsPage src) {
        // Missing times are reported as Long.MIN_VALUE
        return TripBatch.of(
            addressMapper.mapList(src.getTrips()),
            src.getPrevTime() != null ? timeParser.parseIsoDateTime(src.getPrevTime()) : Long.MIN_VALUE,
            src.getNextTime() != null ? timeParser.parseIsoDateTime(src.getNextTime()) : Long.MIN_VALUE,
            src.getSubscription() != null ? placeMapper.toRide(src.getSubscription()) : null);
    }

    @Override
    public List mapList(List lst) {
        List dst = new ArrayList();
        for (TripsPage page : (List<TripsPage>) lst) {
            TripBatch trips = toTrip(page);
            dst.add(trips);
        }
        return dst;
    }
}
