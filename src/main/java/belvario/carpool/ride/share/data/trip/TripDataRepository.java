/*
 * Serves trip data by pairing a local TripCache with a RemoteTripSource, and puts meet points into
 * a MeetPointStore. Cached reads use Observable.concat: the cached value is emitted first, and the
 * server value follows once the cache source completes. Server results are written back through
 * doOnNext or flatMap, so later reads can be answered from the cache. Writes go to the server
 * first, and the trip's cached entries are dropped only after that call emits or completes. The
 * enabled flag is separate state, set by setEnabled and read by isTripEnabled.
 */
package belvario.carpool.ride.share.data.trip;

import belvario.carpool.ride.share.data.cache.TripCache;
import belvario.carpool.ride.share.data.remote.RemoteTripSource;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.converter.TripDetailsMapper;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.domain.IdSelection;
import belvario.carpool.ride.share.domain.EndpointPair;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.CardSelection;
import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.ProfileStat;
import belvario.carpool.ride.share.domain.ReadStatus;
import belvario.carpool.ride.share.domain.TwoWayTripIds;
import belvario.carpool.ride.share.model.RouteSelection;
import belvario.carpool.ride.share.model.UserRoles;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.pointcache.store.MeetPointStore;
import belvario.carpool.ride.share.repository.TripRepository;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class TripDataRepository implements TripRepository {
    private final TripCache localStore;
    private final RemoteTripSource remoteSource;
    private final MeetPointStore meetPointStore;
    /**
     * Starts true. It is volatile because setEnabled's action writes it and isTripEnabled reads
     * it, possibly on different threads.
     */
    private volatile boolean enabled = true;

    /**
     * Takes its collaborators directly. The public constructor below delegates here.
     */
    TripDataRepository(TripCache localStore, RemoteTripSource remoteSource, MeetPointStore meetPointStore) {
        this.localStore = localStore;
        this.remoteSource = remoteSource;
        this.meetPointStore = meetPointStore;
    }

    /**
     * Creates a new TripCache and RemoteTripSource, so every repository built this way has its own
     * cache.
     */
    public TripDataRepository(ApiServiceProvider apiServiceProvider, MeetPointStore meetPointStore) {
        this(new TripCache(),
                new RemoteTripSource(apiServiceProvider),
                meetPointStore);
    }

    /**
     * Builds a ReadStatus from the trip count, the first trip's start time and the role flag. For
     * example, three trips give (3, start of trips.get(0), canPost). An empty list gives (0, 0L,
     * canPost).
     */
    private ReadStatus buildSummary(boolean canPost, List<TripRecord> trips) {
        int n = trips.size();
        return ReadStatus.of(n, n > 0 ? trips.get(0).getStartTime() : 0L, canPost);
    }

    /**
     * Turns one server response into an EndpointPair. The departure trips are paired with the
     * passenger flag and the return trips with the driver flag. Both summaries are cached under
     * the role names that getEndpoints reads.
     */
    private Observable<EndpointPair> loadFareState(long userId) {
        return remoteSource.fetchFutureTrips(userId).flatMap(new Func1<RouteSelection, Observable<EndpointPair>>() {
            public Observable<EndpointPair> toFareState(RouteSelection routeSelection) {
                // A new mapper is created for each emission.
                TripDetailsMapper tripDetailsMapper = new TripDetailsMapper();
                List<TripRecord> tripRecords = tripDetailsMapper.mapList(routeSelection.getDepartureTrips());
                List<TripRecord> tripRecords2 = tripDetailsMapper.mapList(routeSelection.getReturnTrips());
                UserRoles selectedRoute = routeSelection.getSelectedRoute();
                ReadStatus departureStatus = buildSummary(selectedRoute.isAsPassenger(), tripRecords);
                ReadStatus returnStatus = buildSummary(selectedRoute.isAsDriver(), tripRecords2);
                EndpointPair endpointFares = EndpointPair.of(departureStatus, returnStatus);
                // Both cache writes finish before the pair is emitted, so a getEndpoints call made
                // after this emission finds both roles cached.
                localStore.putNamedItem(Profile.Role.PASSENGER.name(), departureStatus);
                localStore.putNamedItem(Profile.Role.DRIVER.name(), returnStatus);
                return Observable.just(endpointFares);
            }

            public Observable<EndpointPair> call(RouteSelection routeSelection) {
                return toFareState(routeSelection);
            }
        });
    }

    // Caches a trip and every meet point of its stops.
    private final Action1<TripRecord> tripHandler = new Action1<TripRecord>() {
        @Override
        public void call(TripRecord trip) {
            storeTrip(trip);
        }

        public void storeTrip(TripRecord record)
        {
            localStore.putTrip(record);
            for(TripPoint stop : record.getStops())
            {
                MeetPoint point = stop.getMeetPoint();
                // Stops without a meet point are skipped, but the trip itself is still cached with
                // them.
                if(point != null) {
                    meetPointStore.put(point);
                }
            }
        }
    };

    /**
     * Runs tripHandler on each record in list order, so each trip and its meet points are cached
     * individually. An empty list stores nothing.
     */
    private final Action1<List<TripRecord>> tripListHandler = new Action1<List<TripRecord>>() {
        @Override
        public void call(List<TripRecord> trips) {
            storeAll(trips);
        }

        public void storeAll(List<TripRecord> records)
        {
            for(TripRecord r : records)
            {
                tripHandler.call(r);
            }
        }
    };

    // Emits the cached trip (if any) before the one from the server.
    private Observable<TripRecord> loadTrip(long tripId, Long fromLocationId, Long toLocationId) {
        // concat subscribes to the server call only after the cache source completes. A subscriber
        // can therefore receive two records, cached then fresh.
        return Observable.concat(
                localStore.getTripById(tripId).filter(new Func1<TripRecord, Boolean>() {
                    @Override
                    public Boolean call(TripRecord rec) {
                        // Null records from the cache are dropped, so a cache miss emits nothing
                        // and the server result becomes the only value.
                        return isPresent(rec);
                    }

                    public Boolean isPresent(TripRecord record) {
                        return record != null;
                    }
                }),
                remoteSource.fetchTripDetails(tripId, nonNegativeOrNull(fromLocationId), nonNegativeOrNull(toLocationId)).doOnNext(tripHandler));
    }

    // Negative values are passed on as absent.
    private Long nonNegativeOrNull(Long value)
    {
        // Example: null gives null, -1 gives null, 0 gives 0 and 7 gives 7. Zero counts as a real
        // id.
        if(value == null)
        {
            return null;
        }

        if(value >= 0)
        {
            return value;
        }

        return null;
    }

    /**
     * As an Action0, ClearTripAction runs only when the server call completes without error. It
     * then evicts both the trip and its card selection.
     */
    @Override
    public Completable updateRequest(final long tripId, long requestId, final boolean confirm, String reason) {
        return remoteSource.updateRequest(tripId, requestId, confirm, reason).doOnCompleted((rx.functions.Action0) new ClearTripAction(tripId));
    }

    @Override
    public Completable setEnabled(final Boolean enabledValue)  {
        // The flag changes only when the returned Completable is subscribed. Calling setEnabled
        // alone changes nothing.
        return Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                enabled = enabledValue;
            }
        });
    }

    @Override
    public Observable<RouteOptions> createSearchSubscription(long fromLocationId, long toLocationId, long date, boolean notifyPush, boolean notifyEmail, boolean notifySms, boolean zeroRating) {
        return remoteSource.createSearchSubscription(fromLocationId, toLocationId, date, notifyPush, notifyEmail, notifySms, zeroRating);
    }

    @Override
    public Observable<TripBatch> loadTripBatch(long fromLocationId, long toLocationId, Long date, String mode) {
        // Sort mode is fixed to "time" and the sort order is null. loadTripBatchPage below lets
        // the caller choose both.
        return remoteSource.fetchRides(fromLocationId, toLocationId, date, "time", null, mode);
    }

    @Override
    public Observable<TripBatch> loadTripBatchPage(long fromLocationId, long toLocationId, Long date, String sortMode, String sortOrder, Page page) {
        return remoteSource.fetchRidePage(fromLocationId, toLocationId, date, sortMode, sortOrder, page);
    }

    /**
     * Eviction runs in doOnNext, so it happens for each value the server call emits, not on
     * completion.
     */
    @Override
    public Observable<Void> deleteRequest(long tripId, long requestId, String reason, boolean soft) {
        // Cached data is cleared for the trip id, not for requestId.
        return remoteSource.deleteRequest(tripId, requestId, reason, soft).doOnNext(new ClearTripAction(tripId));
    }

    @Override
    public Observable<List<Long>> copyTrip(long tripId, IdSelection selection) {
        // Passes straight to the server. Neither the source trip nor the copies are cached or
        // evicted.
        return remoteSource.copyTrip(tripId, selection);
    }

    @Override
    public Observable<TripRecord> getTrip(long tripId, Long fromLocationId, Long toLocationId) {
        // The location ids pass through nonNegativeOrNull inside loadTrip, so negative ids reach
        // the server as null.
        return loadTrip(tripId, fromLocationId, toLocationId);
    }

    @Override
    public Observable<List<Reason>> getReasons(Reason.ReasonType type) {
        return remoteSource.fetchReasons(type);
    }

    @Override
    public Observable<TripRecord> fetchTrip(long tripId) {
        // Same as getTrip with both location ids null, which nonNegativeOrNull leaves as null.
        return loadTrip(tripId, null, null);
    }

    @Override
    public Observable<List<TripRequest>> getTripRequests(long userId) {
        return remoteSource.fetchRequests(userId);
    }

    @Override
    public Completable deleteSearchSubscription(long subscriptionId) {
        return remoteSource.deleteSearchSubscription(subscriptionId);
    }

    @Override
    public Observable<List<ProfileStat>> getTripViewHistory(long tripId) {
        return remoteSource.fetchViewHistory(tripId);
    }

    @Override
    public Completable appealCar(long tripId) {
        return remoteSource.appealCar(tripId);
    }

    @Override
    public Completable appealCarAvatar(long tripId) {
        return remoteSource.appealCarAvatar(tripId);
    }

    @Override
    public Completable appealOnlinePayment(long tripId) {
        return remoteSource.appealOnlinePayment(tripId);
    }

    /**
     * Unlike loadTrip, the cached value is not filtered, so whatever the cache source emits
     * reaches the subscriber before the server's options do.
     */
    @Override
    public Observable<CardSelection> getCardSelection(final long tripId) {
        // The server result is cached under the same tripId that the cached lookup reads.
        return Observable.concat(
                localStore.getItemById(tripId),
                remoteSource.fetchPaymentOptions(tripId).doOnNext(new Action1<CardSelection>() {
                    // Stored under the trip id. ClearTripAction's removeItemById(tripId) drops
                    // this entry when the trip changes.
                    public void cacheCardSelection(CardSelection cardSelection) {
                        localStore.putItemById(tripId, cardSelection);
                    }

                    @Override
                    public void call(CardSelection cardSelection) {
                        cacheCardSelection(cardSelection);
                    }
                }));
    }

    @Override
    public Completable saveTrip(final TripRecord tripRecord) {
        // Stores the trip and its meet points only when the Completable is subscribed. Nothing
        // goes to the server.
        return Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                tripHandler.call(tripRecord);
            }
        });
    }

    @Override
    public Observable<Long> editComment(long tripId, long commentId, String text) {
        return remoteSource.editComment(tripId, commentId, text);
    }

    @Override
    public Observable<TwoWayTripIds> createTwoWayTrip(TripOffer tripOffer) {
        return remoteSource.createTrip(tripOffer);
    }

    @Override
    public Observable<TimedLabel> createRequest(NewTripRequest details) {
        // The cached data is cleared for the trip named in the request, not for the request
        // itself.
        return remoteSource.createRequest(details).doOnNext(new ClearTripAction(details.getTripId()));
    }

    @Override
    public Completable updateOffer(TripOffer profileTrip) {
        // The id returned by the server decides which cached trip is removed. Only removeTripById
        // runs, so any cached card selection for that id stays.
        return remoteSource.updateTrip(profileTrip).flatMapCompletable(new Func1<Long, Completable>() {
            @Override
            public Completable call(Long id) {
                return clearTrip(id);
            }

            public Completable clearTrip(final Long tripId) {
                return Completable.fromAction(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        localStore.removeTripById(tripId);
                    }
                });
            }
        });
    }

    @Override
    public Completable deleteOffer(TripOffer profileTrip) {
        // Cancelling is done by sending a copy with cancelled set to true through updateOffer, so
        // it gets the same server call and cache eviction.
        return updateOffer(profileTrip.toBuilder().cancelled(true).build());
    }

    @Override
    public Observable<List<TripRecord>> getTripsPage(long userId, final Page page) {
        // The cached list is used only for the first page, and only when it is non-null and
        // non-empty. Later pages always come from the server.
        return Observable.concat(
                localStore.getTripList().filter(new Func1<List<TripRecord>, Boolean>() {

                    public Boolean hasTrips(List<TripRecord> list) {
                        return page.isFirst() && list != null && !list.isEmpty();
                    }

                    @Override
                    public Boolean call(List<TripRecord> list) {
                        return hasTrips(list);
                    }
                }),
                remoteSource.fetchTripPage(userId, page).doOnNext(new Action1<List<TripRecord>>() {
                    @Override
                    public void call(List<TripRecord> records) {
                        handleTrips(records);
                    }

                    public void handleTrips(List<TripRecord> records)
                    {
                        // Only page one replaces the cached list, so the list never holds later
                        // pages. Trips from every page are still cached by id below. For example,
                        // page two's trips can be read later through fetchTrip.
                        if(page.isFirst()) {
                            localStore.setTripList(records);
                        }
                        tripListHandler.call(records);
                    }
                }));
    }

    @Override
    public Observable<EndpointPair> getEndpoints(Profile profile) {
        // The cached pair is emitted only when both role summaries exist. The server pair from
        // loadFareState follows and refreshes both entries.
        return Observable.concat(
                Observable.zip(localStore.getNamedItem(Profile.Role.PASSENGER.name()),
                        localStore.getNamedItem(Profile.Role.DRIVER.name()), new Func2<ReadStatus, ReadStatus, EndpointPair>() {
                    public EndpointPair combine(ReadStatus passenger, ReadStatus driver) {
                        // If either role is missing, null is returned here and removed by the
                        // filter below, so a half-filled cache yields nothing instead of a partial
                        // pair.
                        if(passenger == null || driver == null) {
                            return null;
                        } else {
                            return EndpointPair.of(passenger, driver);
                        }
                    }

                    @Override
                    public EndpointPair call(ReadStatus r1, ReadStatus r2) {
                        return combine(r1, r2);
                    }
                }).filter(new Func1<EndpointPair, Boolean>() {
                            @Override
                            public Boolean call(EndpointPair pair) {
                                return isNotNull(pair);
                            }

                            public Boolean isNotNull(EndpointPair endpointPair) {
                                return endpointPair != null;
                            }
                        }),
                loadFareState(profile.getUserId()));

    }

    @Override
    public Observable<List<TripComment>> getTripComments(long tripId, Page page) {
        return remoteSource.fetchCommentPage(tripId, page);
    }

    @Override
    public Observable<Void> deleteTrip(long tripId, String reason) {
        return remoteSource.deleteTrip(tripId, reason).doOnNext(new ClearTripAction(tripId));
    }

    @Override
    public Observable<Long> createComment(long tripId, String text) {
        return remoteSource.createComment(tripId, text);
    }

    @Override
    public Observable<Long> addComment(long tripId, long commentId, String text) {
        // Alias of editComment, with the same server call and arguments.
        return editComment(tripId, commentId, text);
    }

    @Override
    public Observable<List<TripComment>> getComments(long tripId, Page page) {
        // Alias of getTripComments, uncached.
        return getTripComments(tripId, page);
    }

    @Override
    public Observable<Long> sendMessage(long tripId, String message) {
        // Alias of createComment. The message is sent as the comment text.
        return createComment(tripId, message);
    }

    @Override
    public Completable appealMeetpoint(long tripId, long locationId) {
        return remoteSource.appealMeetpoint(tripId, locationId);
    }

    @Override
    public Completable clearCache() {
        // Clears only the TripCache. The meet point store and the enabled flag are left as they
        // are.
        return localStore.clearAll();
    }

    @Override
    public rx.Single<List<RouteOptions>> getSearchSubscriptions() {
        return remoteSource.fetchSearchSubscriptions();
    }

    @Override
    public Observable<TripSettings> getTripSettings() {
        // A cached value is used unless it is the DEFAULT instance. The server's settings then
        // pass through saveTripSettings, which emits what the subscriber finally gets.
        return Observable.concat(
                localStore.getTripSettings().filter(new Func1<TripSettings, Boolean>() {
                    @Override
                    public Boolean call(TripSettings tripSettings) {
                        return isNotDefault(tripSettings);
                    }

                    public Boolean isNotDefault(TripSettings tripSettings) {
                        // This compares references, so a settings object equal to DEFAULT but not
                        // the same instance is still emitted as cached.
                        return tripSettings != TripSettings.DEFAULT;
                    }
                }),
                remoteSource.fetchSettings(0).flatMap(new Func1<TripSettings, Observable<TripSettings>>() {
                    @Override
                    public Observable<TripSettings> call(TripSettings tripSettings) {
                        return saveSettings(tripSettings);
                    }

                    public Observable<TripSettings> saveSettings(TripSettings tripSettings) {
                        return localStore.saveTripSettings(tripSettings);
                    }
                }));
    }

    @Override
    public Observable<Boolean> isTripEnabled() {
        // just captures the flag when this method is called, not at subscription. A setEnabled
        // that completes afterwards is not seen by this Observable.
        return Observable.just(enabled);
    }

    // Drops the cached data of a trip once a change to it has gone through.
    private class ClearTripAction<T> implements rx.functions.Action0, Action1<T> {
        private final long tripId;

        public ClearTripAction(long tripId)
        {
            this.tripId = tripId;
        }

        /**
         * The emitted value is ignored. This lets the same action be used with doOnNext on streams
         * of any type.
         */
        @Override
        public void call(T t) {
            call();
        }

        @Override
        public void call() {
            // Both entries keyed by the trip id are dropped: the trip record and the item stored
            // by getCardSelection.
            localStore.removeTripById(tripId);
            localStore.removeItemById(tripId);
        }
    }
}
