package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.domain.PaymentSummary;
import belvario.carpool.ride.share.domain.RideDetails2;
import belvario.carpool.ride.share.domain.TimedLabel;

import rx.c_2;

public interface TripUpdateService {
    /**
     * Stores the given payment summary on the trip with this id.
     */
    rx.a_2 updateTrip(long tripId, PaymentSummary summary);

    c_2<TimedLabel> getTripDetails(RideDetails2 ticketDetails);
}
