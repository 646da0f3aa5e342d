/*
 * Assembles a trip draft from four sources: the stored route, the stored offer, trip settings and
 * the first attribute entry of the current profile. It also validates the route's stops and dates
 * and saves a trip as a one- or two-way pair. Reads run on the I/O scheduler and deliver on the
 * main thread. saveTrip first creates the trips, then clears stored routes, then fetches the
 * created outbound and optional return trip and writes the offer's price and stops onto the
 * outbound record. getEditSteps trims the fixed step list for trips that already carry a booking.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.RoutePair;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.domain.TwoWayTripIds;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider;
import belvario.carpool.ride.share.ui.serviceclosedwarning.ServiceClosedChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class CreateTripInteractorImpl
        extends ScheduledTimerInteractor
        implements CreateTripInteractor {


    /**
     * Fixed order of editing steps. Arrays.asList gives a fixed-size list, so getEditSteps copies
     * it before removing entries.
     */
    private final static List<EditTripStep> ALL_STEPS =  Arrays.asList(
        EditTripStep.POINTS,
        EditTripStep.PRICE,
        EditTripStep.PAYMENT,
        EditTripStep.DETAILS,
        EditTripStep.DESCRIPTION,
        EditTripStep.EDIT_CAR,
        EditTripStep.ADD_CAR,
        EditTripStep.CONFIRMATION);


    /**
     * Route source for drafts, and the store cleared after a trip is created. It is filled from
     * the RouteRepository argument, while the RideRepository goes to the superclass.
     */
    private final RouteRepository routeStore;

    private final TripRepository tripRepository;

    private final TripMerger merger;

    private final ProfileRepository profileRepository;

    private final TripCreateConfigProvider remoteConfig;

    private final Scheduler ioScheduler;

    private final Scheduler mainScheduler;

    /**
     * Production constructor, binding the I/O scheduler for work and the Android main thread for
     * delivery. The package-private constructor lets callers pass their own schedulers.
     */
    public CreateTripInteractorImpl(RideRepository routeStore,
                                    RouteRepository routeRepository,
                                    TripRepository tripRepository,
                                    TripMerger merger,
                                    ProfileRepository profileRepository,
                                    TripCreateConfigProvider remoteConfig) {
        this(routeStore, routeRepository, tripRepository, merger, profileRepository, remoteConfig,
                Schedulers.io(), AndroidSchedulers.mainThread());
    }

    CreateTripInteractorImpl(RideRepository ride,
                             RouteRepository routeStore,
                             TripRepository tripRepository,
                             TripMerger merger,
                             ProfileRepository profileRepository,
                             TripCreateConfigProvider remoteConfig,
                             Scheduler background,
                             Scheduler foreground) {
        super(ride);
        this.routeStore = routeStore;
        this.tripRepository = tripRepository;
        this.merger = merger;
        this.profileRepository = profileRepository;
        this.remoteConfig = remoteConfig;
        ioScheduler = background;
        mainScheduler = foreground;
    }

    /**
     * Emits stored settings with a seat count of zero replaced by the configured default. For
     * example, a stored 0 with a default of 3 yields 3 seats, while a stored 2 stays 2.
     */
    private Observable<TripSettings> loadTripSettings() {
        return tripRepository.getTripSettings()
                .map(new Func1<TripSettings, TripSettings>() {
                    @Override
                    public TripSettings call(TripSettings settings) {
                        // unset seat count falls back to the remotely configured default
                        if (settings.getSeatCount() == 0) {
                            settings = settings.toBuilder()
                                    .setSeatCount(remoteConfig.getDefaultSeats())
                                    .build();
                        }
                        return settings;
                    }
                })
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler);
    }

    /**
     * Resolves the profile id from getCurrentValue, loads that profile and emits its first
     * attribute entry. It emits null when the profile is missing or has no attributes, and
     * buildTrip then leaves the deadline null.
     */
    private Observable<RideSearchParams> loadCarFromProfile() {
        return getCurrentValue().flatMap(new Func1<Long, Observable<Profile>>() {
            @Override
            public Observable<Profile> call(Long profileId) {
                return profileRepository.getProfile(profileId);
            }
        }).map(new Func1<Profile, RideSearchParams>() {
            @Override
            public RideSearchParams call(Profile profile) {
                if (profile == null
                        || profile.getAttributes().isEmpty()) {
                    return null;
                }
                return profile.getAttributes().get(0);
            }
        });
    }

    /**
     * Merges the route and the stored offer through TripMerger, then copies settings values and
     * the profile-derived deadline onto the merged offer. A null params leaves the deadline null.
     */
    private TripOffer buildTrip(TripPointsData route, TripOffer trip,
                                TripSettings settings,
                                RideSearchParams params) {
        TripOffer offer = merger.merge(route, trip);
        TripOffer.TripOfferBuilder builder = offer.toBuilder()
                .verified(settings.isShareLocation())
                .seats(settings.getSeatCount())
                .instantBook(settings.isMusicAllowed())
                .luggage(settings.isSmokingAllowed())
                .pets(settings.isPetsAllowed())
                .smoking(settings.isInstantBook())
                .baggageType(settings.getBaggage())
                .deadline(params == null ? null : params.maxResults())
                .note(settings.getNote());
        return builder.build();
    }

    /**
     * Fetches the last emitted record of each created trip. With no return id, the pair uses
     * TripRecord.DEFAULT as its return part. Otherwise zip waits for both fetches and pairs them.
     */
    private Observable<RoutePair> loadRideTrip(TwoWayTripIds trip) {
        // last() waits for fetchTrip to complete and errors if it emitted nothing.
        Observable<TripRecord> first = tripRepository.fetchTrip(trip.getTripId()).last();
        if (trip.getReturnTripId() == null) {
            return first.map(new Func1<TripRecord, RoutePair>() {
                @Override
                public RoutePair call(TripRecord outbound) {
                    return new RoutePair(outbound, TripRecord.DEFAULT);
                }
            });
        } else {
            Observable<TripRecord> second = tripRepository.fetchTrip(trip.getReturnTripId()).last();
            return Observable.zip(first, second, new Func2<TripRecord, TripRecord, RoutePair>() {
                @Override
                public RoutePair call(TripRecord outbound, TripRecord returnTrip) {
                    return new RoutePair(outbound, returnTrip);
                }
            });
        }
    }

    /**
     * Creates the trips first. Stored routes are cleared only after creation emits ids, and the
     * created trips are loaded only after clearing completes, so a failed creation leaves the
     * routes in place.
     */
    private Observable<RoutePair> loadTripDetails(final TripOffer trip) {
        return tripRepository.createTwoWayTrip(trip)
                .flatMap(new Func1<TwoWayTripIds, Observable<RoutePair>>() {
                    @Override
                    public Observable<RoutePair>
                    call(TwoWayTripIds twoWayTripIds) {
                        return routeStore.clearRoutes()
                                .andThen(loadRideTrip(twoWayTripIds));
                    }
                });
    }

    /**
     * combineLatest emits nothing until each of the four sources has emitted once. After that it
     * rebuilds the draft whenever the route, offer or profile stream emits again. Settings
     * contribute only their final value because of last().
     */
    @Override
    public Observable<TripOffer> getTripDraft() {
        return Observable.combineLatest(routeStore.getTripRoute(),
                routeStore.getTripOffer(),
                loadTripSettings().last(),
                loadCarFromProfile(),
                new Func4<TripPointsData, TripOffer, TripSettings, RideSearchParams, TripOffer>() {
                    @Override
                    public TripOffer call(TripPointsData route, TripOffer trip, TripSettings settings, RideSearchParams params) {
                        return buildTrip(route, trip, settings, params);
                    }
                }).subscribeOn(ioScheduler)
                .observeOn(mainScheduler);
    }

    @Override
    public Single<Set<ValidationError>> getValidationErrors() {
        // toSingle requires the route stream to emit exactly one item and complete; more or fewer
        // ends in an error.
        return routeStore.getTripRoute().toSingle()
                .flatMap(new Func1<TripPointsData, Single<Set<ValidationError>>>() {
                    @Override
                    public Single<Set<ValidationError>>
                    call(TripPointsData route) {
                        // LinkedHashSet keeps the errors in the order the checks add them.
                        Set<ValidationError> errors = new LinkedHashSet<>();
                        if (route.getFirstStop() == null) {
                            errors.add(ValidationError.EMPTY_FROM_LOCATION);
                        }
                        if (route.getLastStop() == null) {
                            errors.add(ValidationError.EMPTY_TO_LOCATION);
                        }
                        // Long.MIN_VALUE marks an unset time, and an unset start skips the
                        // past-time check. For example, a start one hour ago adds
                        // TO_EARLY_FROM_DATE, and the non-empty set then skips the closed-service
                        // check below.
                        if (route.getStartTime() == Long.MIN_VALUE) {
                            errors.add(ValidationError.EMPTY_FROM_DATE);
                        } else if (route.getStartTime() < System.currentTimeMillis()) {
                            errors.add(ValidationError.TO_EARLY_FROM_DATE);
                        }
                        // The return time is optional. When set, it must be strictly after the
                        // start, so equal times give TO_EARLY_RETURN_DATE.
                        if (route.getEndTime() > Long.MIN_VALUE) {
                            if (route.getEndTime() <= route.getStartTime()) {
                                errors.add(ValidationError.TO_EARLY_RETURN_DATE);
                            }
                        }
                        // the closed-service check only runs on otherwise valid dates
                        if (errors.isEmpty()) {
                            ServiceClosedChecker checker = new ServiceClosedChecker();
                            // && binds tighter than ||, so this reads: start reached, or end set
                            // and end reached.
                            if (checker.isWarningDateReached(route.getStartTime())
                                    || route.getEndTime() > Long.MIN_VALUE
                                    && checker.isWarningDateReached(route.getEndTime())) {
                                errors.add(ValidationError.SERVICE_CLOSE);
                            }
                        }
                        return Single.just(errors);
                    }
                });
    }

    /**
     * Updates the outbound record in place through setOrigin, replacing its price with the offer's
     * base price and its stops with the offer's stops. The return record is left as fetched, and
     * emissions arrive on the main thread.
     */
    @Override
    public Observable<RoutePair> saveTrip(final TripOffer trip) {
        return loadTripDetails(trip)
          .map(new Func1<RoutePair, RoutePair>()
          {
            public RoutePair updateOrigin(RoutePair routePair) {
              routePair.setOrigin(routePair.getOrigin().toBuilder()
                .setPrice(trip.basePrice())
                .setStops(trip.stops())
                .build());
              return routePair;
            }

            @Override
            public RoutePair call(RoutePair routePair) {
              return updateOrigin(routePair);
            }
          })
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler);
    }

    @Override
    public Single<List<EditTripStep>> getEditSteps(TripRecord trip) {
        // Copies the fixed list, because removing from ALL_STEPS directly would throw
        // UnsupportedOperationException.
        List<EditTripStep> steps = new ArrayList<>(ALL_STEPS);
        // A booking counts only when it is non-null and not the DEFAULT instance, compared by
        // identity. In that case both car steps are removed and the remaining order is kept:
        // POINTS, PRICE, PAYMENT, DETAILS, DESCRIPTION, CONFIRMATION.
        if (trip.getBooking() != null
          && trip.getBooking() != RideSearchParams.DEFAULT) {
            steps.remove(EditTripStep.ADD_CAR);
            steps.remove(EditTripStep.EDIT_CAR);
        }
        return Single.just(steps);
    }
}
