/*
 * Implements the driver-side trip operations on top of AbstractTripInfoInteractor. Most methods
 * forward to one injected collaborator, while price totals, request checks, meet-point updates and
 * online-payment suggestions are built here from RxJava chains. getTripRequests is the shared base
 * of the price and request checks and keeps only requests whose offer is a round trip. No
 * scheduler is applied in this class, so work runs wherever the collaborators' streams run. Each
 * anonymous Func1 or Func2 is raw: its call method casts the argument and hands it to a typed
 * helper.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RideFlags;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.domain.Count;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.interactor.InitialStepSource;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

public class TripInfoDriverInteractorImpl extends AbstractTripInfoInteractor
        implements TripInfoDriverInteractor {

    /**
     * Source of getInitialStep only.
     */
    private final InitialStepSource seatInteractor;
    /**
     * Serves the ride listing, model, year, make, ride-state and ride deletion calls.
     */
    private final RideDataSource bookingInteractor;
    /**
     * Serves meet point lists and getRideSummary.
     */
    private final RideMeetPoints meetPointInteractor;
    /**
     * Writes the meet point change in updateMeetPoint.
     */
    private final MeetPointInteractor bookingRemote;
    /**
     * Supplies the steps watched after a meet point update and cancels each one.
     */
    private final TripInteractor bookingResultInteractor;

    public TripInfoDriverInteractorImpl(AuthRepository commonInteractor,
                                        TripRepository tripInteractor,
                                        ShareLinkInteractor profileInteractor,
                                        TripBookWarningInteractor tripBookWarningInteractor,
                                        InitialStepSource seatInteractor,
                                        RideDataSource bookingInteractor,
                                        RideMeetPoints meetPointInteractor,
                                        MeetPointInteractor bookingRemote,
                                        TripInteractor bookingResultInteractor,
                                        BankCardBindInteractor paymentInteractor,
                                        ProfileLoader driverInteractor,
                                        ResourceProvider configInteractor) {
        // The shared collaborators go to the parent, which keeps them private; only the profile
        // loader and the payment collaborator come back through its getters.
        super(commonInteractor, tripInteractor, profileInteractor, tripBookWarningInteractor,
                driverInteractor, paymentInteractor, configInteractor);
        this.seatInteractor = seatInteractor;
        this.bookingInteractor = bookingInteractor;
        this.meetPointInteractor = meetPointInteractor;
        this.bookingRemote = bookingRemote;
        this.bookingResultInteractor = bookingResultInteractor;
    }

    private Single<OnlinePaymentSuggest> getOnlinePaymentSuggestForProfile(final TripRecord proposal) {
        // Loads the profile for id 0L and waits for the stream to complete, using its last item;
        // an empty profile stream ends in an error. A favorite profile gives NONE and a trip with
        // no requests gives ADD_CARD; otherwise hasTripRequests decides. With three requests, one
        // of them with a round-trip offer, the answer is ADD_CARD_HAS_MONEY; with no such request
        // it is NONE.
        return getDriverInteractor().loadProfile(0L).last().toSingle().flatMap(new Func1() {
            public Single<OnlinePaymentSuggest> toSuggestion(Profile profile) {
                if (profile.isFavorite()) {
                    return Single.just(OnlinePaymentSuggest.NONE);
                } else if (proposal.getRequests().isEmpty()) {
                    return Single.just(OnlinePaymentSuggest.ADD_CARD);
                } else {
                    return hasTripRequests(proposal).map(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return toSuggestionForBalance((Boolean) o);
                        }

                        public OnlinePaymentSuggest toSuggestionForBalance(Boolean hasAnyRequests) {
                            return hasAnyRequests ? OnlinePaymentSuggest.ADD_CARD_HAS_MONEY : OnlinePaymentSuggest.NONE;
                        }
                    });
                }
            }

            @Override
            public Object call(Object o) {
                return toSuggestion((Profile) o);
            }
        });
    }

    private Observable<TripRequest> getTripRequests(TripRecord trip) {
        // Starts from the single trip, so the request list is read on each subscription rather
        // than when the stream is built. Requests are emitted one by one, and only those whose
        // offer is a round trip go on.
        return Observable.just(trip)
                .map(new Func1() {
                    public List<TripRequest> requestsOf(TripRecord proposal) {
                        return proposal.getRequests();
                    }

                    @Override
                    public Object call(Object o) {
                        return requestsOf((TripRecord) o);
                    }
                })
                .flatMapIterable(new Func1() {
                    public Iterable<TripRequest> toIterable(List<TripRequest> requests) {
                        return requests;
                    }

                    @Override
                    public Object call(Object o) {
                        return toIterable((List) o);
                    }
                })
                .filter(new Func1() {
                    public Boolean isOfferEnabled(TripRequest request) {
                        return request.getOffer().isRoundTrip();
                    }

                    @Override
                    public Object call(Object o) {
                        return isOfferEnabled((TripRequest) o);
                    }
                });
    }

    @Override
    public Single<Price> getTripPrice(TripRecord proposal) {
        // Each kept request contributes its effective price amount times its seats, in that
        // price's currency: 300 for 2 seats plus 250 for 1 seat gives 850. The running sum keeps
        // the currency of the first price that reaches reduce and adds the amounts as plain
        // numbers.
        return getTripRequests(proposal)
                .map(new Func1() {
                    public Price toTotalPrice(TripRequest request) {
                        Price price = request.getEffectivePrice();
                        return Price.newBuilder()
                                .setAmount(price.getAmount() * request.getSeats())
                                .setCurrency(price.getCurrency())
                                .build();
                    }

                    @Override
                    public Object call(Object o) {
                        return toTotalPrice((TripRequest) o);
                    }
                })
                .defaultIfEmpty(Price.ZERO)
                .reduce(new Func2() {
                    @Override
                    public Object call(Object o, Object o1) {
                        return add((Price) o, (Price) o1);
                    }

                    public Price add(Price one, Price other) {
                        return one.toBuilder()
                                .setAmount(one.getAmount() + other.getAmount())
                                .build();
                    }
                })
                .toSingle();
    }

    @Override
    public Single<Boolean> hasTripRequests(TripRecord proposal) {
        // toList emits exactly one list once the requests complete, even an empty one, so toSingle
        // cannot fail for lack of items; an empty list gives false.
        return getTripRequests(proposal)
                .toList()
                .toSingle()
                .map(new Func1() {
                    public Boolean hasAny(List<TripRequest> requests) {
                        return !requests.isEmpty();
                    }

                    @Override
                    public Object call(Object o) {
                        return hasAny((List) o);
                    }
                });
    }

    @Override
    public Observable<List<MeetPoint>> getMeetPoints(long rideId) {
        return meetPointInteractor.getMeetPoints(rideId);
    }

    @Override
    public Single<EditTripStep> getInitialStep() {
        return seatInteractor.getInitialStep();
    }

    /**
     * This and the other ride-list, make, model, year, ride-state and ride deletion calls return
     * the ride data source's streams as they are.
     */
    @Override
    public Observable<List<RideSearchParams>> listRides() {
        return bookingInteractor.listRides();
    }

    @Override
    public Observable<List<Count>> listYears() {
        return bookingInteractor.listYears();
    }

    @Override
    public Observable<List<SortOrder>> listModels(SortKey make) {
        return bookingInteractor.listModels(make);
    }

    @Override
    public Single<RideFlags> buildRideState(RideSearchParams params, Profile profile) {
        return bookingInteractor.buildRideState(params, profile);
    }

    @Override
    public Single<RideFlags> buildRouteState(TripRecord tripRecord, Profile profile) {
        return bookingInteractor.buildRouteState(tripRecord, profile);
    }

    @Override
    public Completable updateMeetPoint(TripRecord trip, long driverId, MeetPoint meetPoint) {
        // andThen subscribes to the step stream only after the meet point write completes, so a
        // failed write cancels nothing. Each step emitted is cancelled through cancelStep. The
        // result completes only when the step stream has completed and every cancel has finished,
        // and it fails if any of them fails.
        return bookingRemote.updateMeetPoint(trip, driverId, meetPoint)
                .andThen(bookingResultInteractor.watchSteps())
                .flatMapCompletable(new Func1() {
                    public Completable cancelStep(TripOffer step) {
                        return bookingResultInteractor.cancelStep(step);
                    }

                    @Override
                    public Object call(Object o) {
                        return cancelStep((TripOffer) o);
                    }
                })
                .toCompletable();
    }

    @Override
    public Single<OnlinePaymentSuggest> getOnlinePaymentSuggest(long tripId) {
        // Takes only the first trip emission; first() fails if the trip stream completes empty.
        return observeTrip(tripId).first().toSingle().flatMap(new Func1() {
            // ENABLE_ONLINE_PAYMENT needs all five conditions: not finished, not paid, archived, a
            // counter offer that is not a round trip, and at least one booked seat. Otherwise a
            // round-trip counter offer falls back to the profile-based check, so even a finished
            // trip with a round-trip counter offer reaches getOnlinePaymentSuggestForProfile.
            // Anything else gives NONE.
            public Single<OnlinePaymentSuggest> toSuggestion(TripRecord proposal) {
                // Offer enabling online payment only for active trips with booked seats
                if (!proposal.isFinished() && !proposal.isPaid() && proposal.isArchived()
                        && !proposal.getCounterOffer().isRoundTrip() && proposal.getSeatsBooked() >= 1) {
                    return Single.just(OnlinePaymentSuggest.ENABLE_ONLINE_PAYMENT);
                } else if (proposal.getCounterOffer().isRoundTrip()) {
                    return getOnlinePaymentSuggestForProfile(proposal);
                } else {
                    return Single.just(OnlinePaymentSuggest.NONE);
                }
            }

            @Override
            public Object call(Object o) {
                return toSuggestion((TripRecord) o);
            }
        });
    }

    @Override
    public Observable<Boolean> observeHasCard(TripRecord trip) {
        // Answers from the payment collaborator's card check alone; the trip argument is not
        // passed on.
        return getPaymentInteractor().hasAnyCards();
    }

    @Override
    public Single<MeetPointConfig> getRideSummary(TripPoint point) {
        return meetPointInteractor.getRideSummary(point);
    }

    @Override
    public Observable<Long> getRideId(RideSearchParams params) {
        return bookingInteractor.getRideId(params);
    }

    @Override
    public Completable deleteRide(RideSearchParams params) {
        return bookingInteractor.deleteRide(params);
    }

    @Override
    public Single<Boolean> isRideValid(RideSearchParams params) {
        return bookingInteractor.isRideValid(params);
    }

    @Override
    public Single<LocalizedText> getUploadUrl(long rideId, String contentType) {
        return bookingInteractor.getUploadUrl(rideId, contentType);
    }

    @Override
    public Observable<List<SortKey>> listMakes() {
        return bookingInteractor.listMakes();
    }

    @Override
    public Completable deleteById(long rideId) {
        return bookingInteractor.deleteById(rideId);
    }
}
