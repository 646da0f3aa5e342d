package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.EndpointPair;
import belvario.carpool.ride.share.domain.IdSelection;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.CardSelection;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.ProfileStat;
import belvario.carpool.ride.share.domain.TwoWayTripIds;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Completable;
import rx.Observable;

/**
 * Extends BaseRepository, so every implementation must also provide clearCache.
 */
public interface TripRepository extends BaseRepository, TripCommentsRepository {

    Completable setTripNote(long tripId, long otherId, boolean note, String priority);

    Completable setEnabled(Boolean minimumSpace);

    Observable<RouteOptions> getRouteOptions(long tripId, long transportTypeId, long pickupId, boolean firstFlag, boolean secondFlag, boolean latitude, boolean longitude);

    /**
     * tripId is a boxed Long, so null can be passed. What null means is left to the
     * implementation.
     */
    Observable<TripBatch> loadTripBatch(long rideId, long orderNumber, Long tripId, String longitude);

    Observable<TripBatch> loadTripBatchPage(long rideId, long orderNumber, Long tripId, String longitude, String otherId, Page page);


    Observable<Void> updateTripStatus(long tripNumber, long driverRequestId, String orderStatus, boolean isFromServer);

    Observable<List<Long>> getTripIds(long tripId, IdSelection otherId);

    /**
     * from and to are boxed Longs and may be passed as null.
     */
    Observable<TripRecord> getTrip(long rideId, Long from, Long to);


    Observable<List<Reason>> getReasons(Reason.ReasonType reasonType);

    Observable<TripRecord> fetchTrip(long tripId);

    Observable<List<TripRequest>> getTripRequests(long rideId);

    /**
     * The trip lifecycle calls here take only the trip id and report only completion or error.
     */
    Completable cancelTrip(long tripId);

    Observable<List<ProfileStat>> getProfileStats(long profile);

    Completable completeTrip(long tripId);

    Completable startTrip(long tripId);

    Completable finishTrip(long tripId);

    Observable<CardSelection> getCardSelection(long tripId);

    Completable saveTrip(TripRecord trip);

    Observable<Long> createTrip(long requestId, long otherId, String servicesInclude);

    Observable<TwoWayTripIds> createTwoWayTrip(TripOffer offer);

    Observable<TimedLabel> getRideLabel(NewTripRequest details);

    /**
     * Both offer calls take the whole draft object rather than an id.
     */
    Completable updateOffer(TripOffer tripOfferDraft);
    Completable deleteOffer(TripOffer tripOfferDraft);

    Observable<List<TripRecord>> getTripsPage(long driverId, Page currentPage);

    Observable<EndpointPair> getEndpoints(Profile profile);

    Observable<List<TripComment>> getTripComments(long rideId, Page currentPage);

    Observable<Void> postTripComment(long rideId, String comment);

    Observable<Long> createComment(long rideId, String comment);

    /**
     * Links a trip to an order and reports only completion or error.
     */
    Completable linkTrips(long tripId, long orderId);

    rx.Single<List<RouteOptions>> observeRouteOptions();

    Observable<TripSettings> getTripSettings();

    Observable<Boolean> isTripEnabled();

}
