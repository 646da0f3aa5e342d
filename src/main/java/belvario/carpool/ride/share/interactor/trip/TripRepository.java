/*
 * Declares the trip operations the interactor layer uses beyond TripLoader. Reads of trips,
 * removal and refusal reasons and trip requests come back as Observable or Single. Appeals,
 * remarks and confirmations come back as Completable or as Observable<Void> streams that only
 * signal the end. TripRepositoryImpl in this package implements it, and TripRepositoryFactory
 * builds that implementation.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface TripRepository extends TripLoader {

    Single<Boolean> isApproved(TripRecord trip);

    Observable<List<Reason>> observePassengerRemovedReasons();

    Observable<List<Reason>> observeDriverRemovedReasons();

    Observable<List<Reason>> observeRefusedReasons();

    /**
     * TripRepositoryImpl.observeTrip calls this with both boxed ids set to null.
     */
    Observable<TripRecord> getTrip(long tripId, Long profileId, Long postId);

    /**
     * A call with no statuses passes an empty varargs array, and in TripRepositoryImpl that
     * filters out every request.
     */
    Observable<List<TripRequest>> observeTripRequests(long tripId, TripRequest.Status... statuses);

    Observable<TripRecord> observeTrip(long arg);

    Completable appealCar(long tripId);

    Completable appealCarAvatar(long tripId);

    Completable appealOnlinePayment(long tripId);

    Observable<Boolean> observeCanRequest(boolean default1);

    Completable setRemark(long userId, long tripId, String text);

    Observable<Boolean> isRecent(long startTime);

    Observable<Void> submitReport(long tripId, long reasonId, String notes);

    Observable<Void> submitAppeal(long tripId, long reasonId, String notes);

    Observable<TimedLabel> submitBooking(NewTripRequest details);

    Observable<Void> sendMessage(long tripId, String message);

    Completable appealMeetpoint(long tripId, long locationId);

    Completable confirmTrip(long profileId, long tripId);

    Completable setProfile(long profileId, long companionId);
}
