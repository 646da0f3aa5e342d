/*
 * Wraps the booking service taken from an ApiServiceProvider and exposes each remote trip,
 * request, comment, subscription and appeal call as an RxJava Observable, Single or Completable.
 * Most calls follow one path: a request body is built from the arguments, the service call returns
 * an AuthResponse, a parser turns response.getResult() into a transport object, and a mapper turns
 * that into a domain object. Three paged lists (ride search, a user's trips, trip comments) keep a
 * paging cursor in a field, and their response callbacks overwrite it. A first page must therefore
 * be loaded before later pages, and each list can follow only one paging sequence at a time.
 */
package belvario.carpool.ride.share.data.remote;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.converter.CoordinateMapper;
import belvario.carpool.ride.share.converter.CoordinateParser;
import belvario.carpool.ride.share.converter.DriverRemovedParser;
import belvario.carpool.ride.share.converter.NoTripDriverReasonParser;
import belvario.carpool.ride.share.converter.NoTripPassengerReasonParser;
import belvario.carpool.ride.share.converter.PassengerRefusedParser;
import belvario.carpool.ride.share.converter.PassengerRemovedReasonParser;
import belvario.carpool.ride.share.converter.PairMapper;
import belvario.carpool.ride.share.converter.PairParser;
import belvario.carpool.ride.share.converter.RateOneStarReasonParser;
import belvario.carpool.ride.share.converter.RatingMapper;
import belvario.carpool.ride.share.converter.ReasonConverter;
import belvario.carpool.ride.share.converter.RideMapper;
import belvario.carpool.ride.share.converter.ReviewReasonParser;
import belvario.carpool.ride.share.converter.RouteConverter;
import belvario.carpool.ride.share.converter.RouteResponseParser;
import belvario.carpool.ride.share.converter.TripCommentMapper;
import belvario.carpool.ride.share.converter.TripCommentParser;
import belvario.carpool.ride.share.converter.TripDetailConverter;
import belvario.carpool.ride.share.converter.TripDetailParser;
import belvario.carpool.ride.share.converter.TripDetailsMapper;
import belvario.carpool.ride.share.converter.TripOfferRequestMapper;
import belvario.carpool.ride.share.converter.TripJsonParser;
import belvario.carpool.ride.share.converter.TripMapper;
import belvario.carpool.ride.share.converter.TripRequestConverter;
import belvario.carpool.ride.share.converter.TripRequestListParser;
import belvario.carpool.ride.share.converter.TripSettingsMapper;
import belvario.carpool.ride.share.converter.TripSettingsParser;
import belvario.carpool.ride.share.converter.TripSubscriptionParser;
import belvario.carpool.ride.share.converter.TripsParser;
import belvario.carpool.ride.share.converter.RouteSelectionParser;
import belvario.carpool.ride.share.converter.ViewersParser;
import belvario.carpool.ride.share.model.Comment;
import belvario.carpool.ride.share.model.LabeledText;
import belvario.carpool.ride.share.model.PaymentInfo;
import belvario.carpool.ride.share.model.RedirectInfo;
import belvario.carpool.ride.share.model.RideSettingsWrapper;
import belvario.carpool.ride.share.model.RouteSelection;
import belvario.carpool.ride.share.model.RouteSummary;
import belvario.carpool.ride.share.model.Subscription;
import belvario.carpool.ride.share.model.Trip;
import belvario.carpool.ride.share.model.TripDto;
import belvario.carpool.ride.share.model.TripIdList;
import belvario.carpool.ride.share.model.TripPair;
import belvario.carpool.ride.share.model.TripsPage;
import belvario.carpool.ride.share.model.UserVisit;
import belvario.carpool.ride.share.trip.request.AutoConfirmationSettings;
import belvario.carpool.ride.share.trip.request.CancelReason;
import belvario.carpool.ride.share.trip.request.ConfirmationDecision;
import belvario.carpool.ride.share.trip.request.ReasonRequest;
import belvario.carpool.ride.share.trip.request.SubscriptionSettings;
import belvario.carpool.ride.share.trip.request.TextPayload;
import belvario.carpool.ride.share.trip.request.TripOfferRequest;
import belvario.carpool.ride.share.trip.request.TripRequestBody;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.domain.CardSelection;
import belvario.carpool.ride.share.domain.IdSelection;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.domain.TripComment;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.domain.ProfileStat;
import belvario.carpool.ride.share.domain.TwoWayTripIds;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.util.IsoDateParser;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteTripSource {

    /**
     * Supplies both the booking service used by almost every call and the page fetch service used
     * for later pages of the paged lists.
     */
    private final ApiServiceProvider client;

    /**
     * Used in two ways: parse reads one trip for fetchTripDetails, and parseResult reads a list
     * with paging for fetchTripPage. tripListMapper converts both shapes.
     */
    private final ResponseParser<TripDto> tripListParser;
    private final Mapper<TripRecord, TripDto> tripListMapper;
    /**
     * Shared by fetchRides and fetchRidePage, so both searches decode the same page shape and map
     * it with rideListMapper.
     */
    private final ResponseParser<TripsPage> rideListParser;
    private final Mapper<TripBatch, TripsPage> rideListMapper;
    private final ResponseParser<RouteSummary> reportParser;
    private final Mapper<TripOffer, RouteSummary> reportMapper;
    private final ResponseParser<RouteSelection> pointsParser;
    /**
     * Parses a single subscription in createSearchSubscription and a list of them in
     * fetchSearchSubscriptions. stopMapper maps either shape to RouteOptions.
     */
    private final ResponseParser<Subscription> stopParser;
    private final Mapper<RouteOptions, Subscription> stopMapper;
    private final Mapper<Reason, LabeledText> reasonMapper;
    /**
     * Filled once in the constructor. fetchReasons reads it by the requested type, so each type it
     * is called with needs an entry here.
     */
    private final ConcurrentMap<Reason.ReasonType, ResponseParser<LabeledText>> reasonParsers;
    private final ResponseParser<Trip> requestParser;
    private final Mapper<TripRequest, Trip> requestMapper;
    private final ResponseParser<Comment> commentParser;
    private final Mapper<TripComment, Comment> commentMapper;
    private final ResponseParser<UserVisit> commentListParser;
    private final Mapper<ProfileStat, UserVisit> commentListMapper;
    /**
     * createTrip and updateTrip both encode their TripOffer through this one encoder, so both
     * calls send the same body shape.
     */
    private final TripOfferRequestMapper pointsEncoder;
    /**
     * Every timestamp sent to the service passes through formatIso first. This covers subscription
     * dates, search dates, copy dates and the plan start time.
     */
    private final IsoDateParser timeFormatter;
    private final ResponseParser<PaymentInfo> feedbackParser;
    private final Mapper<CardSelection, PaymentInfo> feedbackMapper;
    private final ResponseParser<RideSettingsWrapper> settingsParser;
    private final Mapper<TripSettings, RideSettingsWrapper> settingsMapper;
    /**
     * Used only by createRequest, together with routeMapper, to turn the reply into a TimedLabel.
     */
    private final CoordinateParser routeParser;
    private final CoordinateMapper routeMapper;
    /**
     * Decodes the reply of both createTrip and updateTrip. createTrip keeps the whole pair, while
     * updateTrip keeps only its trip id.
     */
    private final ResponseParser<TripPair> tripDetailParser;
    private final Mapper<TwoWayTripIds, TripPair> tripDetailMapper;
    /**
     * Paging state for fetchRidePage only. It is set from each response and is null when the last
     * page came back empty or no first page has loaded yet.
     */
    private PagedResponse.Paging requestCursor;
    /**
     * Paging state for fetchTripPage, replaced by every page response it decodes.
     */
    private PagedResponse.Paging tripCursor;
    /**
     * Paging state for fetchCommentPage, replaced by every page response it decodes.
     */
    private PagedResponse.Paging commentCursor;

    /**
     * Builds every parser and mapper up front and makes no network call. Each returned stream only
     * reaches the service when it is subscribed.
     */
    public RemoteTripSource(ApiServiceProvider client) {
        this.client = client;

        // Initialize parsers and mappers
        this.tripListParser = new TripsParser();
        this.tripListMapper = new TripDetailsMapper();

        this.rideListParser = new TripJsonParser();
        this.rideListMapper = new TripMapper();

        this.reportParser = new RouteResponseParser();
        this.reportMapper = new RouteConverter();

        this.pointsParser = new RouteSelectionParser();
        this.stopParser = new TripSubscriptionParser();
        this.stopMapper = new RideMapper();

        this.reasonMapper = new ReasonConverter();
        this.reasonParsers = new ConcurrentHashMap<>();
        // Must run after reasonParsers is created, because fetchReasons reads this map for every
        // reason type.
        registerReasonParsers();

        this.requestParser = new TripRequestListParser();
        this.requestMapper = new TripRequestConverter();

        this.commentParser = new TripCommentParser();
        this.commentMapper = new TripCommentMapper();

        this.commentListParser = new ViewersParser();
        this.commentListMapper = new RatingMapper();

        this.pointsEncoder = new TripOfferRequestMapper();

        this.timeFormatter = new IsoDateParser();

        this.feedbackParser = new TripDetailParser();
        this.feedbackMapper = new TripDetailConverter();

        this.settingsParser = new TripSettingsParser();
        this.settingsMapper = new TripSettingsMapper();

        this.routeParser = new CoordinateParser();
        this.routeMapper = new CoordinateMapper();

        this.tripDetailParser = new PairParser();
        this.tripDetailMapper = new PairMapper();
    }

    /**
     * Wraps the text in the payload that createComment and editComment both send.
     */
    private TextPayload newTextBody(String text) {
        TextPayload body = new TextPayload();
        body.setText(text);
        return body;
    }

    /**
     * Builds the search subscription body from the two location ids, the notification flags and
     * zeroRating, which is stored as the auto flag. For example, date = Long.MIN_VALUE leaves the
     * search date unset, while any other value is sent as its ISO string.
     */
    private SubscriptionSettings buildRideBody(
            long origin,
            long destination,
            long date,
            boolean notifyPush,
            boolean notifyEmail,
            boolean notifySms,
            boolean zeroRating
    ) {
        SubscriptionSettings body = new SubscriptionSettings();
        body.setFromLocationId(origin);
        body.setToLocationId(destination);
        // Long.MIN_VALUE marks "no date", so a subscription without a search date can still be
        // created from a primitive long.
        if (date != Long.MIN_VALUE) {
            body.setSearchDate(timeFormatter.formatIso(date));
        }
        body.setPushEnabled(notifyPush);
        body.setEmailEnabled(notifyEmail);
        body.setSmsEnabled(notifySms);
        body.setAuto(zeroRating);
        return body;
    }

    /**
     * Turns a reason type into the key string that getRejectionReasons sends. For example,
     * ONE_STAR_RATING is sent as "rate_one_star", which differs from the enum name.
     */
    private String reasonTypeKey(Reason.ReasonType type) {
        switch (type) {
            case REVIEW:
                return "review";
            case DRIVER_REMOVED_TRIP:
                return "driver_removed_trip";
            case PASSENGER_REMOVED_BY_DRIVER:
                return "passenger_removed_by_driver";
            case PASSENGER_REFUSED_TO_GO:
                return "passenger_refused_to_go";
            case ONE_STAR_RATING:
                return "rate_one_star";
            case NO_TRIP_DRIVER:
                return "no_trip_driver";
            case NO_TRIP_PASSENGER:
                return "no_trip_passenger";
            default:
                return "";
        }
    }

    // Builds the request body from the route points and the start time
    private JSONObject buildPointsJson(TripPointsData route) {
        JSONObject body = new JSONObject();
        try {
            JSONArray pointsArray = new JSONArray();
            // The stops are written in the order getAllStops returns them, and each one is
            // serialized through its location's own toJson.
            for (TripPoint point : route.getAllStops()) {
                pointsArray.put(point.getLocation().toJson());
            }
            body.put("points", pointsArray);
            body.put("start_time", timeFormatter.formatIso(route.getStartTime()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    // Extracts the message id from the response
    private Long extractMessageId(AuthResponse response) {
        // Shared by createComment and editComment. The MessageID field of the result object is
        // read and converted to a long.
        return response.getResult().get("MessageID").getAsLong();
    }

    /**
     * Fetches the booking service from the provider on every call instead of keeping it in a
     * field.
     */
    private TripApi getChannel() {
        return client.getBookingService();
    }

    // Registers one response parser per reason type
    private void registerReasonParsers() {
        // Each type gets its own parser instance. These seven types are the same seven that
        // reasonTypeKey names.
        reasonParsers.put(Reason.ReasonType.REVIEW, new ReviewReasonParser());
        reasonParsers.put(Reason.ReasonType.DRIVER_REMOVED_TRIP, new DriverRemovedParser());
        reasonParsers.put(Reason.ReasonType.PASSENGER_REMOVED_BY_DRIVER, new PassengerRemovedReasonParser());
        reasonParsers.put(Reason.ReasonType.PASSENGER_REFUSED_TO_GO, new PassengerRefusedParser());
        reasonParsers.put(Reason.ReasonType.ONE_STAR_RATING, new RateOneStarReasonParser());
        reasonParsers.put(Reason.ReasonType.NO_TRIP_DRIVER, new NoTripDriverReasonParser());
        reasonParsers.put(Reason.ReasonType.NO_TRIP_PASSENGER, new NoTripPassengerReasonParser());
    }

    // Empty ride list, used when there is no next page
    private rx.Observable<TripBatch> emptyRideList() {
        // The batch is built with no values set, so a caller asking past the last page still
        // receives exactly one emission.
        return rx.Observable.just(TripBatch.newBuilder().build());
    }

    /**
     * Sends a confirm or reject decision, with its reason, for one request on a trip. Every
     * response is swapped for an empty stream, so the Completable only reports completion or the
     * service error.
     */
    public rx.Completable updateRequest(long tripId, long requestId, boolean confirm, String reason) {
        ConfirmationDecision body = new ConfirmationDecision(confirm, reason);
        TripApi channel = getChannel();
        return channel.updateRequest(tripId, requestId, body)
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<Void>>() {
                    @Override
                    public rx.Observable<Void> call(AuthResponse response) {
                        // The reply body is ignored; only the success of the call matters to the
                        // caller.
                        return rx.Observable.empty();
                    }
                })
                .toCompletable();
    }

    /**
     * Creates one search subscription and emits it as RouteOptions. The body comes from
     * buildRideBody, so passing Long.MIN_VALUE as date leaves the search date out.
     */
    public rx.Observable<RouteOptions> createSearchSubscription(
            long origin,
            long destination,
            long date,
            boolean notifyPush,
            boolean notifyEmail,
            boolean notifySms,
            boolean zeroRating
    ) {
        SubscriptionSettings body = buildRideBody(origin, destination, date, notifyPush, notifyEmail, notifySms, zeroRating);
        return getChannel().createSearchSubscription(body)
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<Subscription>>() {
                    @Override
                    public rx.Observable<Subscription> call(AuthResponse response) {
                        // A single subscription is parsed here, while fetchSearchSubscriptions parses a
                        // list with the same parser.
                        Subscription result = stopParser.parse(response.getResult());
                        return rx.Observable.just(result);
                    }
                })
                .flatMap(new rx.functions.Func1<Subscription, rx.Observable<RouteOptions>>() {
                    @Override
                    public rx.Observable<RouteOptions> call(Subscription subscription) {
                        // Uses mapOne here because the create reply holds one subscription.
                        // fetchSearchSubscriptions uses mapList for the list form.
                        RouteOptions result = stopMapper.mapOne(subscription);
                        return rx.Observable.just(result);
                    }
                });
    }

    /**
     * Runs one search with a fixed page size of 10 and the given mode. It never reads or writes
     * requestCursor, so it does not disturb the paging of fetchRidePage.
     */
    public rx.Observable<TripBatch> fetchRides(
            long origin,
            long destination,
            Long date,
            String sortMode,
            String sortOrder,
            String mode
    ) {
        // A null date is sent as a null time string, which lets the search run without a date
        // filter.
        String timeString = (date != null) ? timeFormatter.formatIso(date) : null;
        return getChannel().searchTrips(origin, destination, timeString, sortMode, sortOrder, 10, mode)
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<TripsPage>>() {
                    @Override
                    public rx.Observable<TripsPage> call(AuthResponse response) {
                        TripsPage page = rideListParser.parse(response.getResult());
                        return rx.Observable.just(page);
                    }
                })
                .flatMap(new rx.functions.Func1<TripsPage, rx.Observable<TripBatch>>() {
                    @Override
                    public rx.Observable<TripBatch> call(TripsPage page) {
                        TripBatch batch = rideListMapper.mapOne(page);
                        return rx.Observable.just(batch);
                    }
                });
    }

    /**
     * Copies a trip to the dates in the selection and emits the ids of the trips created, decoded
     * from the reply by Gson.
     */
    public rx.Observable<List<Long>> copyTrip(long tripId, IdSelection selection) {
        List<String> formattedIds = new ArrayList<>(selection.ids().size());
        for (Long id : selection.ids()) {
            // Each value in the selection is formatted as an ISO date string, in the same order,
            // before it is sent along with the exclusive flag.
            formattedIds.add(timeFormatter.formatIso(id));
        }
        AutoConfirmationSettings body = new AutoConfirmationSettings(formattedIds, selection.exclusive());
        return getChannel().copyTrip(tripId, body).flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<List<Long>>>() {
            @Override
            public rx.Observable<List<Long>> call(AuthResponse response) {
                // The result element is decoded straight into TripIdList with a new Gson instance,
                // with no parser or mapper step.
                TripIdList tripIdList = new Gson().fromJson(response.getResult(), TripIdList.class);
                List<Long> tripIds = tripIdList.getTripIds();
                return rx.Observable.just(tripIds);
            }
        });
    }

    /**
     * Loads one trip for the given pair of locations. The boxed origin and destination are passed
     * to the service unchanged, and the reply goes through tripListParser.parse and
     * tripListMapper.mapOne.
     */
    public rx.Observable<TripRecord> fetchTripDetails(long tripId, Long origin, Long destination) {
        return getChannel().getTripByLocations(tripId, origin, destination)
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<TripDto>>() {
                    @Override
                    public rx.Observable<TripDto> call(AuthResponse response) {
                        TripDto trip = tripListParser.parse(response.getResult());
                        return rx.Observable.just(trip);
                    }
                })
                .map(new rx.functions.Func1<TripDto, TripRecord>() {
                    @Override
                    public TripRecord call(TripDto trip) {
                        return tripListMapper.mapOne(trip);
                    }
                });
    }

    /**
     * Lists a user's future requests. The parser's list result is unwrapped to its items, and the
     * paging it carries is not kept.
     */
    public rx.Observable<List<TripRequest>> fetchRequests(long userId) {
        return getChannel().getUserFutureRequests(userId)
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<List<Trip>>>() {
                    @Override
                    public rx.Observable<List<Trip>> call(AuthResponse response) {
                        ListResult<Trip> list = requestParser.parseResult(response.getResult());
                        return rx.Observable.just(list.getItems());
                    }
                })
                .map(new rx.functions.Func1<List<Trip>, List<TripRequest>>() {
                    @Override
                    public List<TripRequest> call(List<Trip> items) {
                        return requestMapper.mapList(items);
                    }
                });
    }

    /**
     * The reply is dropped; the Completable finishes when the service call does.
     */
    public rx.Completable deleteSearchSubscription(long subscriptionId) {
        return getChannel().deleteSearchSubscription(subscriptionId).toCompletable();
    }

    /**
     * Loads the view history of a trip: visits are parsed as a list, and the paging value is
     * ignored, before mapping to ProfileStat.
     */
    public rx.Observable<List<ProfileStat>> fetchViewHistory(long tripId) {
        return getChannel().getTripViewHistory(tripId)
                .map(new rx.functions.Func1<AuthResponse, List<UserVisit>>() {
                    @Override
                    public List<UserVisit> call(AuthResponse response) {
                        ListResult<UserVisit> result = commentListParser.parseResult(response.getResult());
                        return result.getItems();
                    }
                })
                .map(new rx.functions.Func1<List<UserVisit>, List<ProfileStat>>() {
                    @Override
                    public List<ProfileStat> call(List<UserVisit> items) {
                        return commentListMapper.mapList(items);
                    }
                });
    }

    /**
     * Appeal calls send only the trip id and discard the reply, so success is signalled by
     * completion alone.
     */
    public rx.Completable appealCar(long tripId) {
        return getChannel().appealCar(tripId).toCompletable();
    }

    public rx.Completable appealCarAvatar(long tripId) {
        return getChannel().appealCarAvatar(tripId).toCompletable();
    }

    public rx.Completable appealOnlinePayment(long tripId) {
        return getChannel().appealOnlinePayment(tripId).toCompletable();
    }

    /**
     * Loads the payment options for a trip by parsing them into PaymentInfo and mapping that to
     * CardSelection.
     */
    public rx.Observable<CardSelection> fetchPaymentOptions(long tripId) {
        return getChannel().getTripPaymentOptions(tripId)
                .map(new rx.functions.Func1<AuthResponse, PaymentInfo>() {
                    @Override
                    public PaymentInfo call(AuthResponse response) {
                        return feedbackParser.parse(response.getResult());
                    }
                })
                .map(new rx.functions.Func1<PaymentInfo, CardSelection>() {
                    @Override
                    public CardSelection call(PaymentInfo payment) {
                        return feedbackMapper.mapOne(payment);
                    }
                });
    }

    /**
     * Unlike the other fetches, the parsed RouteSelection is emitted as is, with no mapper step.
     */
    public rx.Observable<RouteSelection> fetchFutureTrips(long userId) {
        return getChannel().getUserFutureTrips(userId)
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<RouteSelection>>() {
                    @Override
                    public rx.Observable<RouteSelection> call(AuthResponse response) {
                        RouteSelection points = pointsParser.parse(response.getResult());
                        return rx.Observable.just(points);
                    }
                });
    }

    /**
     * Loads a user's profile settings, parses them into the wrapper type and maps that to
     * TripSettings.
     */
    public rx.Observable<TripSettings> fetchSettings(long userId) {
        return getChannel().getUserProfileSettings(userId)
                .map(new rx.functions.Func1<AuthResponse, RideSettingsWrapper>() {
                    @Override
                    public RideSettingsWrapper call(AuthResponse response) {
                        return settingsParser.parse(response.getResult());
                    }
                })
                .map(new rx.functions.Func1<RideSettingsWrapper, TripSettings>() {
                    @Override
                    public TripSettings call(RideSettingsWrapper settings) {
                        return settingsMapper.mapOne(settings);
                    }
                });
    }

    /**
     * Loads one page of a ride search. A first page starts a new search and stores its cursor.
     * Each later call follows requestCursor, which keeps the paging going until a page comes back
     * empty.
     */
    public rx.Observable<TripBatch> fetchRidePage(
            long origin,
            long destination,
            Long date,
            String sortMode,
            String sortOrder,
            Page pageable
    ) {
        String timeString = (date != null) ? timeFormatter.formatIso(date) : null;
        rx.Observable<AuthResponse> observable;
        // Only the first page sends the location, date and sort arguments. Later pages reuse the
        // cursor link, so changing those arguments mid-sequence has no effect until isFirst is
        // true again.
        if (pageable.isFirst()) {
            // The first page uses pageable.limit() as the page size and sends null in the slot
            // where fetchRides sends the mode. Later pages follow the cursor and ignore
            // the limit.
            observable = getChannel().searchTrips(origin, destination, timeString, sortMode, sortOrder, pageable.limit(), null);
        } else {
            // A null cursor ends the sequence. For example, if page 3 came back with no trips, the
            // request for page 4 returns emptyRideList without a network call.
            if (requestCursor == null) {
                return emptyRideList();
            }
            // Later pages are loaded from the cursor of the previous response
            observable = client.getPageFetchService().fetchPage(requestCursor.getNext());
        }
        return observable.flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<TripsPage>>() {
            @Override
            public rx.Observable<TripsPage> call(AuthResponse response) {
                TripsPage page = rideListParser.parse(response.getResult());
                // An empty trip list clears the cursor even if the response still carries paging
                // data. Otherwise the paging of this response is kept for the next call.
                requestCursor = page.getTrips().isEmpty() ? null : page.getPaging();
                return rx.Observable.just(page);
            }
        }).flatMap(new rx.functions.Func1<TripsPage, rx.Observable<TripBatch>>() {
            @Override
            public rx.Observable<TripBatch> call(TripsPage page) {
                TripBatch batch = rideListMapper.mapOne(page);
                return rx.Observable.just(batch);
            }
        });
    }

    /**
     * Replaces the text of an existing comment and emits the MessageID from the reply.
     */
    public rx.Observable<Long> editComment(long tripId, long commentId, String text) {
        TextPayload body = newTextBody(text);
        return getChannel().editComment(tripId, commentId, body)
                .map(new rx.functions.Func1<AuthResponse, Long>() {
                    @Override
                    public Long call(AuthResponse response) {
                        return extractMessageId(response);
                    }
                });
    }

    /**
     * Cancels a request, sending the reason and the soft flag in the body. The returned Observable
     * emits no items and only completes or fails.
     */
    public rx.Observable<Void> deleteRequest(long tripId, long requestId, String reason, boolean soft) {
        return getChannel().deleteRequest(tripId, requestId, new CancelReason(reason, soft))
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<Void>>() {
                    @Override
                    public rx.Observable<Void> call(AuthResponse response) {
                        return rx.Observable.empty();
                    }
                });
    }

    /**
     * Loads the reason choices for one reason type. The service is queried with the string key
     * from reasonTypeKey, and the reply is decoded by the parser registered for the same type.
     */
    public rx.Observable<List<Reason>> fetchReasons(final Reason.ReasonType type) {
        String reason = reasonTypeKey(type);
        return getChannel().getRejectionReasons(reason)
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<List<LabeledText>>>() {
                    @Override
                    public rx.Observable<List<LabeledText>> call(AuthResponse response) {
                        // The parser lookup uses the same type as the key string, so the reply
                        // shape and the request always match the requested reason type.
                        ListResult<LabeledText> list = reasonParsers.get(type).parseResult(response.getResult());
                        return rx.Observable.just(list.getItems());
                    }
                })
                .flatMap(new rx.functions.Func1<List<LabeledText>, rx.Observable<List<Reason>>>() {
                    @Override
                    public rx.Observable<List<Reason>> call(List<LabeledText> items) {
                        List<Reason> list = reasonMapper.mapList(items);
                        return rx.Observable.just(list);
                    }
                });
    }

    public rx.Observable<TwoWayTripIds> createTrip(TripOffer route) {
        // The offer is encoded by pointsEncoder, the same way as in updateTrip. Both parse the
        // reply with tripDetailParser.
        TripOfferRequest body = pointsEncoder.toTripOfferRequest(route);
        return getChannel().createTrip(body)
                .map(new rx.functions.Func1<AuthResponse, TripPair>() {
                    @Override
                    public TripPair call(AuthResponse response) {
                        // The reply carries a pair of trip ids. This path keeps both ids as
                        // TwoWayTripIds.
                        return tripDetailParser.parse(response.getResult());
                    }
                })
                .map(new rx.functions.Func1<TripPair, TwoWayTripIds>() {
                    @Override
                    public TwoWayTripIds call(TripPair pair) {
                        return tripDetailMapper.mapOne(pair);
                    }
                });
    }

    /**
     * Asks the service to plan a route through the given stops from the start time. The reply is
     * parsed as a RouteSummary and mapped to a TripOffer.
     */
    public rx.Observable<TripOffer> planTrip(TripPointsData route) {
        JSONObject body = buildPointsJson(route);
        return getChannel().planTrip(body)
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<RouteSummary>>() {
                    @Override
                    public rx.Observable<RouteSummary> call(AuthResponse response) {
                        RouteSummary summary = reportParser.parse(response.getResult());
                        return rx.Observable.just(summary);
                    }
                })
                .flatMap(new rx.functions.Func1<RouteSummary, rx.Observable<TripOffer>>() {
                    @Override
                    public rx.Observable<TripOffer> call(RouteSummary summary) {
                        TripOffer offer = reportMapper.mapOne(summary);
                        return rx.Observable.just(offer);
                    }
                });
    }

    public rx.Observable<TimedLabel> createRequest(NewTripRequest details) {
        // The body carries the location ids, seats, the card flag and the promo code. The trip id
        // goes as a separate first argument to createRequest.
        TripRequestBody  request = new TripRequestBody(details.getFromLocationId(), details.getToLocationId(), details.getSeats(), details.isPaidByCard(), details.getPromoCode());
        return getChannel().createRequest(details.getTripId(), request)
                .map(new rx.functions.Func1<AuthResponse, TimedLabel>() {
                    @Override
                    public TimedLabel call(AuthResponse response) {
                        // The reply result is read as RedirectInfo and converted by routeMapper
                        // into the TimedLabel that is emitted.
                        RedirectInfo redirect = routeParser.parseCoordinates(response.getResult());
                        return routeMapper.toCoordinates(redirect);
                    }
                });
    }

    /**
     * Loads one page of a user's trips. A first page calls getUserAllTrips, and later pages follow
     * tripCursor; a null cursor gives an empty list without a network call.
     */
    public rx.Observable<List<TripRecord>> fetchTripPage(long userId, Page pageable) {
        rx.Observable<AuthResponse> observable;
        if (pageable.isFirst()) {
            observable = getChannel().getUserAllTrips(userId);
        } else {
            if (tripCursor == null) {
                return rx.Observable.just(Collections.<TripRecord>emptyList());
            }
            observable = client.getPageFetchService().fetchPage(tripCursor.getNext());
        }
        return observable
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<List<TripRecord>>>() {
                    @Override
                    public rx.Observable<List<TripRecord>> call(AuthResponse response) {
                        ListResult<TripDto> list = tripListParser.parseResult(response.getResult());
                        // The cursor is replaced with whatever paging the response holds, even
                        // when the page is empty. Stopping therefore depends on the paging value
                        // becoming null.
                        tripCursor = list.getMapper();
                        List<TripRecord> items = tripListMapper.mapList(list.getItems());
                        return rx.Observable.just(items);
                    }
                });
    }

    /**
     * Loads one page of a trip's comments using the same first-page and cursor scheme as
     * fetchTripPage, with commentCursor as its shared state.
     */
    public rx.Observable<List<TripComment>> fetchCommentPage(long tripId, Page pageable) {
        rx.Observable<AuthResponse> observable;
        if (pageable.isFirst()) {
            observable = getChannel().getTripComments(tripId);
        } else {
            if (commentCursor == null) {
                return rx.Observable.just(Collections.<TripComment>emptyList());
            }
            observable = client.getPageFetchService().fetchPage(commentCursor.getNext());
        }
        return observable
                .map(new rx.functions.Func1<AuthResponse, List<Comment>>() {
                    @Override
                    public List<Comment> call(AuthResponse response) {
                        ListResult<Comment> list = commentParser.parseResult(response.getResult());
                        // The next page of comments depends on this assignment. A later call with
                        // isFirst false reads commentCursor after this response has been handled.
                        commentCursor = list.getMapper();
                        return list.getItems();
                    }
                })
                .map(new rx.functions.Func1<List<Comment>, List<TripComment>>() {
                    @Override
                    public List<TripComment> call(List<Comment> items) {
                        return commentMapper.mapList(items);
                    }
                });
    }

    /**
     * Deletes a trip with a reason body. The returned Observable emits nothing and reports only
     * completion or the service error.
     */
    public rx.Observable<Void> deleteTrip(long tripId, String reason) {
        return getChannel().deleteTrip(tripId, new ReasonRequest(reason))
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Observable<Void>>() {
                    @Override
                    public rx.Observable<Void> call(AuthResponse response) {
                        return rx.Observable.empty();
                    }
                });
    }

    /**
     * Sends the encoded offer as an update and emits the trip id from the reply. route.distance()
     * is passed as the first argument of the service call.
     */
    public rx.Single<Long> updateTrip(TripOffer route) {
        TripOfferRequest body = pointsEncoder.toTripOfferRequest(route);
        return getChannel().updateTrip(route.distance(), body)
                .map(new rx.functions.Func1<AuthResponse, TripPair>() {
                    @Override
                    public TripPair call(AuthResponse response) {
                        return tripDetailParser.parse(response.getResult());
                    }
                })
                .map(new rx.functions.Func1<TripPair, Long>() {
                    @Override
                    public Long call(TripPair pair) {
                        // Only the trip id of the pair is kept. The following toSingle fails the
                        // Single if the call emits no response or more than one.
                        return pair.getTripId();
                    }
                })
                .toSingle();
    }

    /**
     * Posts a new comment on the trip and emits the MessageID assigned in the reply.
     */
    public rx.Observable<Long> createComment(long tripId, String text) {
        TextPayload body = newTextBody(text);
        return getChannel().createComment(tripId, body)
                .map(new rx.functions.Func1<AuthResponse, Long>() {
                    @Override
                    public Long call(AuthResponse response) {
                        return extractMessageId(response);
                    }
                });
    }

    /**
     * Appeals one meeting point of a trip, identified by the location id. The reply is dropped.
     */
    public rx.Completable appealMeetpoint(long tripId, long locationId) {
        return getChannel().appealMeetpoint(tripId, locationId).toCompletable();
    }

    /**
     * Loads all search subscriptions as a Single. The service Observable is converted first, so it
     * must emit exactly one response.
     */
    public rx.Single<List<RouteOptions>> fetchSearchSubscriptions() {
        return getChannel().getSearchSubscriptions()
                .toSingle()
                .flatMap(new rx.functions.Func1<AuthResponse, rx.Single<List<Subscription>>>() {
                    @Override
                    public rx.Single<List<Subscription>> call(AuthResponse response) {
                        // The list form of stopParser is used here, and its paging value is
                        // dropped, so only one page of subscriptions is ever returned.
                        ListResult<Subscription> list = stopParser.parseResult(response.getResult());
                        return rx.Single.just(list.getItems());
                    }
                })
                .flatMap(new rx.functions.Func1<List<Subscription>, rx.Single<List<RouteOptions>>>() {
                    @Override
                    public rx.Single<List<RouteOptions>> call(List<Subscription> items) {
                        List<RouteOptions> list = stopMapper.mapList(items);
                        return rx.Single.just(list);
                    }
                });
    }
}
