package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.RideDetails2;
import belvario.carpool.ride.share.domain.ServiceItem;

import java.util.List;

import rx.c_2;

/**
 * Remote source of trip listings and per-ride price ranges.
 */
public interface TripService {
    c_2<List<ServiceItem>> getTrips();
    rx.g<PriceRange> getTripDetail(RideDetails2 details);
}
