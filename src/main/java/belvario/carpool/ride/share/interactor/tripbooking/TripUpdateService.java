/*
 * Declares two trip operations: updating a stored trip with payment information, and submitting a
 * booking request that streams back timed labels.
 */
package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.domain.PaymentSummary;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.TimedLabel;

import rx.Observable;

public interface TripUpdateService {
    rx.Completable updateTrip(long tripId, PaymentSummary summary);

    Observable<TimedLabel> getTripDetails(NewTripRequest ticketDetails);
}
