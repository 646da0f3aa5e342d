/*
 * Implements TripRepository by forwarding most calls to the repository-layer trip service and
 * moving each result onto the stored subscribe and observe schedulers. Local edits all take one
 * path: each appeal method calls updateAppeal, which wraps an AppealUpdater into a TripMutator for
 * mutateTrip. mutateTrip reads the first stored trip, applies the mutator and saves the result.
 * Each appeal chains this after its remote call with andThen, so the stored trip changes only once
 * that call completes. Trip reads go through getTrip, which resolves a profile id through
 * getCurrentOrDefault and then checks access in fetchTrip.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.MeetPointAppealStatus;
import belvario.carpool.ride.share.domain.AppealState;
import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.exceptions.BlockedContentException;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.repository.RideRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.functions.Func1;

public class TripRepositoryImpl extends ScheduledTimerInteractor implements TripRepository {
    /**
     * Most chains below apply these two schedulers through observeOn and subscribeOn; isApproved,
     * observeCanRequest and isRecent use neither.
     */
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;
    private final belvario.carpool.ride.share.repository.TripRepository tripService;
    private final ProfileLoader profileProvider;

    public TripRepositoryImpl(belvario.carpool.ride.share.repository.TripRepository tripProvider, RideRepository repository,
                              ProfileLoader profileProvider) {
        // The defaults are rx.android.schedulers.AndroidSchedulers.mainThread() as observeScheduler and rx.schedulers.Schedulers.io() as
        // subscribeScheduler. The package-private constructor takes both from the caller.
        this(tripProvider, repository, profileProvider, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    /**
     * Package-private, so only code in this package can choose the schedulers; both are also
     * handed to the superclass.
     */
    TripRepositoryImpl(belvario.carpool.ride.share.repository.TripRepository tripProvider, RideRepository repository,
                       ProfileLoader profileProvider, Scheduler observeScheduler, Scheduler subscribeScheduler) {
        super(repository, observeScheduler, subscribeScheduler);
        this.tripService = tripProvider;
        this.profileProvider = profileProvider;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    /**
     * fromCallable defers reading the status until subscription, so any exception thrown while
     * reading reaches the subscriber as onError instead of escaping here. Only APPROVED gives
     * true.
     */
    @Override
    public Single<Boolean> isApproved(final TripRecord trip) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return trip.getStatusInfo().getStatus() == TripRequest.Status.APPROVED;
            }

        });
    }

    /**
     * The three reasons methods differ only in the Reason.ReasonType passed to getReasons.
     */
    @Override
    public Observable<List<Reason>> observePassengerRemovedReasons() {
        return tripService.getReasons(Reason.ReasonType.PASSENGER_REMOVED_BY_DRIVER).observeOn(observeScheduler).subscribeOn(subscribeScheduler);
    }

    @Override
    public Observable<List<Reason>> observeDriverRemovedReasons() {
        return tripService.getReasons(Reason.ReasonType.DRIVER_REMOVED_TRIP).observeOn(observeScheduler).subscribeOn(subscribeScheduler);
    }

    @Override
    public Observable<List<Reason>> observeRefusedReasons() {
        return tripService.getReasons(Reason.ReasonType.PASSENGER_REFUSED_TO_GO).observeOn(observeScheduler).subscribeOn(subscribeScheduler);
    }

    /**
     * flatMap starts one trip fetch for each profile id that getCurrentOrDefault emits, so a later
     * id fetches and checks the trip again.
     */
    @Override
    public Observable<TripRecord> getTrip(final long tripId, final Long userId, final Long postId) {
        return getCurrentOrDefault().flatMap(new Func1<Long, Observable<TripRecord>>() {
            @Override
            public Observable<TripRecord> call(Long profileId) {
                return fetchTrip(tripId, userId, postId, profileId);
            }

        }).observeOn(observeScheduler).subscribeOn(subscribeScheduler);
    }

    /**
     * Unconfirmed trips pass whoever owns them. A confirmed trip whose profile user id differs
     * from profileId ends the stream with BlockedContentException, and the trip is not emitted.
     */
    private Observable<TripRecord> fetchTrip(long tripId, Long userId, Long postId, final Long profileId) {
        return tripService.getTrip(tripId, userId, postId).flatMap(new Func1<TripRecord, Observable<TripRecord>>() {
            @Override
            public Observable<TripRecord> call(TripRecord trip) {
                // a confirmed trip is only visible to the profile it belongs to
                if (trip.isConfirmed() && trip.getProfile().getUserId() != profileId) {
                    return Observable.error(new BlockedContentException());
                }
                return Observable.just(trip);
            }

        });
    }

    /**
     * A null statuses array turns filtering off. Example: given statuses APPROVED and requests
     * with APPROVED, NONE, APPROVED, the emitted list holds the two APPROVED requests in source
     * order. toList emits only when getTripRequests completes.
     */
    @Override
    public Observable<List<TripRequest>> observeTripRequests(long tripId, final TripRequest.Status... statuses) {
        final List<TripRequest.Status> statusFilter = statuses != null ? Arrays.asList(statuses) : null;
        return tripService.getTripRequests(tripId)
                .flatMapIterable(new Func1<List<TripRequest>, Iterable<TripRequest>>() {
                    @Override
                    public Iterable<TripRequest> call(List<TripRequest> requests) {
                        return requests;
                    }

                })
                .filter(new Func1<TripRequest, Boolean>() {
                    @Override
                    public Boolean call(TripRequest request) {
                        return statusFilter == null || statusFilter.contains(request.getStatus());
                    }

                })
                .toList()
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    /**
     * With both boxed ids null, the ownership check in fetchTrip still applies against the current
     * profile.
     */
    @Override
    public Observable<TripRecord> observeTrip(final long tripId) {
        return getTrip(tripId, null, null);
    }

    /**
     * If the remote call fails, andThen never subscribes to updateAppeal, and the error reaches
     * the subscriber with the stored trip unchanged.
     */
    @Override
    public Completable appealCar(final long tripId) {
        // Pairs the remote approval with setting approval status ADDED in the stored trip's appeal
        // state. appealCarAvatar and appealOnlinePayment follow the same pattern, each with its own field.
        return tripService.appealCar(tripId)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .andThen(updateAppeal(tripId, new AppealUpdater() {
                    @Override
                    public AppealState update(AppealState state) {
                        return state.toBuilder().setPrimaryStatus(AppealStatus.ADDED).build();
                    }

                }));
    }

    /**
     * Same sequence as appealCar, but it sets the secondary status.
     */
    @Override
    public Completable appealCarAvatar(final long tripId) {
        return tripService.appealCarAvatar(tripId)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .andThen(updateAppeal(tripId, new AppealUpdater() {
                    @Override
                    public AppealState update(AppealState state) {
                        return state.toBuilder().setSecondaryStatus(AppealStatus.ADDED).build();
                    }

                }));
    }

    /**
     * Same sequence as appealCar, but it sets the tertiary status.
     */
    @Override
    public Completable appealOnlinePayment(final long tripId) {
        return tripService.appealOnlinePayment(tripId)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .andThen(updateAppeal(tripId, new AppealUpdater() {
                    @Override
                    public AppealState update(AppealState state) {
                        return state.toBuilder().setTertiaryStatus(AppealStatus.ADDED).build();
                    }

                }));
    }

    /**
     * True only when isDriver is true and the loaded profile is not a favorite. With isDriver
     * false the result is false whatever the profile holds.
     */
    @Override
    public Observable<Boolean> observeCanRequest(final boolean isDriver) {
        return profileProvider.getProfile().map(new Func1<Profile, Boolean>() {
            @Override
            public Boolean call(Profile profile) {
                return isDriver && !profile.isFavorite();
            }

        }).toObservable();
    }

    /**
     * The first argument goes to updateRequest as the trip id and the second as the user id, with
     * the flag false; confirmTrip makes the same call with the flag true and a null text.
     */
    @Override
    public Completable setRemark(long tripId, long userId, String text) {
        return tripService.updateRequest(tripId, userId, false, text)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    /**
     * Example: with the clock at T, a time of T plus one hour gives true, T plus two days gives
     * false, and any past time gives true. The clock is read when isRecent is called, not on
     * subscription, because Observable.just takes a ready value.
     */
    @Override
    public Observable<Boolean> isRecent(long time) {
        // 86400000 ms is one day
        return Observable.just(System.currentTimeMillis() + 86400000L > time);
    }

    /**
     * submitReport and submitAppeal both call deleteRequest and differ only in the last flag:
     * false here and true in submitAppeal.
     */
    @Override
    public Observable<Void> submitReport(long userId, long reasonId, String text) {
        return tripService.deleteRequest(userId, reasonId, text, false)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    @Override
    public Observable<Void> submitAppeal(long userId, long reasonId, String text) {
        return tripService.deleteRequest(userId, reasonId, text, true)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    @Override
    public Observable<TimedLabel> submitBooking(NewTripRequest details) {
        return tripService.createRequest(details)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    @Override
    public Observable<Void> sendMessage(long userId, String message) {
        return tripService.deleteTrip(userId, message)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    @Override
    public Completable appealMeetpoint(final long tripId, final long locationId) {
        // Only the appeal record whose id equals locationId changes, as markAppealAdded does.
        return tripService.appealMeetpoint(tripId, locationId)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .andThen(updateAppeal(tripId, new AppealUpdater() {
                    @Override
                    public AppealState update(AppealState state) {
                        return state.toBuilder().setItems(markAppealAdded(state.getItems(), locationId)).build();
                    }

                }));
    }

    @Override
    public Completable confirmTrip(long tripId, long selectedId) {
        return tripService.updateRequest(tripId, selectedId, true, null)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    /**
     * Unfollows profileId first and only then edits the stored trip found by userId, setting
     * statusA in the trip profile's stats to ADDED. A failed unfollow skips the edit.
     */
    @Override
    public Completable setProfile(final long userId, long profileId) {
        return profileProvider.unfollowUser(profileId)
                .andThen(mutateTrip(userId, new TripMutator() {
                    @Override
                    public TripRecord mutate(TripRecord trip) {
                        final Profile profile = trip.getProfile();
                        return trip.toBuilder()
                                .setProfile(profile.toBuilder()
                                        .setStats(profile.getStats().toBuilder().setStatusA(AppealStatus.ADDED).build())
                                        .buildWithCopies())
                                .build();
                    }

                }));
    }

    /**
     * Adapts an AppealUpdater into a TripMutator that replaces only the appeal state and copies
     * every other trip field through the builder.
     */
    private Completable updateAppeal(long tripId, final AppealUpdater updater) {
        return mutateTrip(tripId, new TripMutator() {
            @Override
            public TripRecord mutate(TripRecord trip) {
                final AppealState state = updater.update(trip.getAppealState());
                return trip.toBuilder().setAppealState(state).build();
            }

        });
    }

    /**
     * first() takes one stored trip and then unsubscribes, so later emissions from fetchTrip cause
     * no further saves; if fetchTrip completes empty, first() fails with NoSuchElementException.
     * Because observeOn comes before map, the mutator and the saveTrip call start on
     * observeScheduler. The returned Completable finishes when saveTrip does.
     */
    private Completable mutateTrip(long tripId, final TripMutator mutator) {
        return tripService.fetchTrip(tripId)
                .first()
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .map(new Func1<TripRecord, TripRecord>() {
                    @Override
                    public TripRecord call(TripRecord trip) {
                        return mutator.mutate(trip);
                    }

                })
                .flatMapCompletable(new Func1<TripRecord, Completable>() {
                    @Override
                    public Completable call(TripRecord trip) {
                        return tripService.saveTrip(trip);
                    }

                })
                .toCompletable();
    }

    /**
     * Returns a new list in the same order. Each entry whose id equals selectedId, duplicates
     * included, becomes a new ADDED entry, and the other entries are the same objects. No match,
     * or an empty input, gives an unchanged copy.
     */
    private List<MeetPointAppealStatus> markAppealAdded(List<MeetPointAppealStatus> appeals, long selectedId) {
        final List<MeetPointAppealStatus> items = new ArrayList<>();
        for (MeetPointAppealStatus item : appeals) {
            final MeetPointAppealStatus result = item.id() == selectedId ?
                    MeetPointAppealStatus.of(selectedId, AppealStatus.ADDED) : item;
            items.add(result);
        }
        return items;
    }

    /**
     * Maps one appeal state to its replacement; each appeal method supplies an updater that sets a
     * single field.
     */
    private interface AppealUpdater {
        AppealState update(AppealState state);
    }

    /**
     * mutateTrip saves whatever trip this returns.
     */
    private interface TripMutator {
        TripRecord mutate(TripRecord trip);
    }
}
