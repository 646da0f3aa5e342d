/*
 * Answers trip state questions from three sources: the edit mode in TripEditState, the trip
 * request in TripRequestRepository and the user profile from ProfileLoader. watchStatus maps the
 * stored trip to its booking, and watchDetails pairs the trip with the profile so RideDataSource
 * can build ride flags. None of the streams change schedulers, so the work runs where the sources
 * or the subscriber put it.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RideFlags;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.repository.TripRequestRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

public class TripStateInteractorImpl implements TripStateInteractor {

    private final TripRequestRepository tripStore;
    private final ProfileLoader profileRepository;
    private final RideDataSource detailsFetcher;
    private final TripEditState settings;

    public TripStateInteractorImpl(TripRequestRepository tripStore,
                                   ProfileLoader profileRepository,
                                   RideDataSource detailsFetcher, TripEditState settings) {
        this.tripStore = tripStore;
        this.profileRepository = profileRepository;
        this.detailsFetcher = detailsFetcher;
        this.settings = settings;
    }

    /**
     * Reads getEditMode() when the method is called, so a subscriber gets that value even if the
     * mode changes before it subscribes.
     */
    @Override
    public Single<Boolean> isEnabled() {
        return Single.just(settings.getEditMode());
    }

    /**
     * Reads the stored trip request once and emits its getBooking() result; an error from the
     * repository Single passes through unchanged.
     */
    @Override
    public Single<RideSearchParams> watchStatus() {
        return tripStore.observeTripRequest()
                .map(new Func1<TripRecord, RideSearchParams>() {
                    @Override
                    public RideSearchParams call(TripRecord tripRecord) {
                        return bookingOf(tripRecord);
                    }

                    public RideSearchParams bookingOf(TripRecord tripRecord) {
                        return tripRecord.getBooking();
                    }
                });
    }

    /**
     * Single.zip waits for both the trip request and the profile and fails if either one fails.
     * StateSnapshot only carries the pair into flatMap, where buildRouteState produces the flags.
     */
    @Override
    public Single<RideFlags> watchDetails() {
        return Single.zip(
                tripStore.observeTripRequest(),
                profileRepository.getProfile(),
                new Func2<TripRecord, Profile, StateSnapshot>() {
                    public StateSnapshot snapshot(TripRecord tripRecord, Profile profile) {
                        return new StateSnapshot(tripRecord, profile);
                    }

                    @Override
                    public StateSnapshot call(TripRecord tripRecord, Profile profile) {
                        return snapshot(tripRecord, profile);
                    }
                })
                .flatMap(new Func1<StateSnapshot, Single<? extends RideFlags>>() {
                    public Single<? extends RideFlags> buildState(StateSnapshot snapshot) {
                        return detailsFetcher.buildRouteState(snapshot.trip, snapshot.profile);
                    }

                    @Override
                    public Single<? extends RideFlags> call(StateSnapshot stateSnapshot) {
                        return buildState(stateSnapshot);
                    }
                });
    }

    /**
     * Carries the zipped trip and profile from the zip step to buildRouteState; both fields are
     * final.
     */
    private static final class StateSnapshot {
        final TripRecord trip;
        final Profile profile;

        StateSnapshot(TripRecord trip, Profile profile) {
            this.trip = trip;
            this.profile = profile;
        }
    }
}
