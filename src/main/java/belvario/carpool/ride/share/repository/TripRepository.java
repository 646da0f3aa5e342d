/*
 * Trip contract covering search subscriptions, paged trip batches, single trips, requests,
 * comments, appeals and offers, with cache clearing from BaseRepository and comment calls from
 * TripCommentsRepository. Calls that only change state return Completable. deleteRequest and
 * deleteTrip return an Observable of Void, which carries no data. Paged reads take a Page.
 */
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

public interface TripRepository extends BaseRepository, TripCommentsRepository {

    Completable updateRequest(long tripId, long requestId, boolean confirm, String reason);

    Completable setEnabled(Boolean enabledValue);

    /**
     * Takes a route, a date, one flag per notification channel, and zeroRating, and answers with
     * RouteOptions.
     */
    Observable<RouteOptions> createSearchSubscription(long fromLocationId, long toLocationId, long date, boolean notifyPush, boolean notifyEmail, boolean notifySms, boolean zeroRating);

    /**
     * date is a boxed Long, so null can be passed. What null means is left to the
     * implementation.
     */
    Observable<TripBatch> loadTripBatch(long fromLocationId, long toLocationId, Long date, String mode);

    /**
     * Paged form of loadTripBatch. It takes separate sort mode and sort order strings, plus a
     * Page, where loadTripBatch takes a single mode.
     */
    Observable<TripBatch> loadTripBatchPage(long fromLocationId, long toLocationId, Long date, String sortMode, String sortOrder, Page page);


    /**
     * soft is a flag passed along with the reason; the Void result only signals completion or
     * error.
     */
    Observable<Void> deleteRequest(long tripId, long requestId, String reason, boolean soft);

    /**
     * Answers with a list of ids for the given trip and IdSelection.
     */
    Observable<List<Long>> copyTrip(long tripId, IdSelection selection);

    /**
     * fromLocationId and toLocationId are boxed Longs and may be passed as null.
     */
    Observable<TripRecord> getTrip(long tripId, Long fromLocationId, Long toLocationId);


    Observable<List<Reason>> getReasons(Reason.ReasonType type);

    /**
     * Takes only the trip id, while getTrip also accepts optional location ids.
     */
    Observable<TripRecord> fetchTrip(long tripId);

    Observable<List<TripRequest>> getTripRequests(long userId);

    /**
     * The calls from here to appealOnlinePayment take only one id and report only completion or error.
     */
    Completable deleteSearchSubscription(long subscriptionId);

    Observable<List<ProfileStat>> getTripViewHistory(long tripId);

    Completable appealCar(long tripId);

    Completable appealCarAvatar(long tripId);

    Completable appealOnlinePayment(long tripId);

    Observable<CardSelection> getCardSelection(long tripId);

    Completable saveTrip(TripRecord tripRecord);

    /**
     * editComment and createComment both answer with a Long.
     */
    Observable<Long> editComment(long tripId, long commentId, String text);

    /**
     * Answers with a TwoWayTripIds for an offer; updateOffer and deleteOffer take the same
     * TripOffer type.
     */
    Observable<TwoWayTripIds> createTwoWayTrip(TripOffer tripOffer);

    Observable<TimedLabel> createRequest(NewTripRequest details);

    Completable updateOffer(TripOffer tripOfferDraft);
    Completable deleteOffer(TripOffer tripOfferDraft);

    Observable<List<TripRecord>> getTripsPage(long userId, Page page);

    Observable<EndpointPair> getEndpoints(Profile profile);

    Observable<List<TripComment>> getTripComments(long tripId, Page page);

    Observable<Void> deleteTrip(long tripId, String reason);

    Observable<Long> createComment(long tripId, String text);

    /**
     * Appeals the meet point of a trip's location and reports only completion or error.
     */
    Completable appealMeetpoint(long tripId, long locationId);

    /**
     * Search subscriptions come back as one list in a Single, while deleteSearchSubscription
     * removes one by its id.
     */
    rx.Single<List<RouteOptions>> getSearchSubscriptions();

    Observable<TripSettings> getTripSettings();

    /**
     * setEnabled takes a boxed Boolean, while this call streams Boolean values.
     */
    Observable<Boolean> isTripEnabled();

}
