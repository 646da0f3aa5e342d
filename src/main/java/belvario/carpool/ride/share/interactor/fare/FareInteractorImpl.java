package belvario.carpool.ride.share.interactor.fare;

import belvario.carpool.ride.share.domain.EndpointPair;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.pending.PendingValueSource;

import java.util.List;

import rx.c_2;
import rx.functions.d;

public class FareInteractorImpl extends ScheduledTimerInteractor implements FareInteractor {
    private final TripRepository fareRepository;
    private final ProfileRepository profileRepository;
    private final PendingValueSource rideCountRepository;

    /**
     * Package-private; built by FareInteractorFactory. The RideRepository argument only goes to
     * the superclass.
     */
    FareInteractorImpl(RideRepository context, TripRepository fareRepository, ProfileRepository profileRepository, PendingValueSource rideCountRepository) {
        super(context);
        this.fareRepository = fareRepository;
        this.profileRepository = profileRepository;
        this.rideCountRepository = rideCountRepository;
    }

    /**
     * Two lookups in sequence: user id to profile through fetchProfile, then that profile to its
     * endpoint pair. The trailing .d/.c arguments are the same two calls ExpiryCheckerImpl's
     * public constructor uses as its defaults.
     */
    @Override
    public c_2<EndpointPair> getCurrentFare() {
        return fetchProfile()
                .f(new d<Profile, c_2<EndpointPair>>() {
                    @Override
                    public c_2<EndpointPair> av(Profile profile) {
                        return fareRepository.getEndpointPair(profile);
                    }
                })
                .d(rx.d.a_2.bCj())
                .c(rx.a.b.a_2.bAL());
    }

    @Override
    public c_2<Long> getRideCount() {
        // Values pass through unchanged; unlike the other two lookups, no trailing .d/.c calls are
        // added to this stream.
        return rideCountRepository.values();
    }

    /**
     * page is final so the anonymous function can capture it; trips are fetched for the current
     * user id with that page.
     */
    @Override
    public c_2<List<TripRecord>> estimateFares(final Page page) {
        return getUserId()
                .f(new d<Long, c_2<List<TripRecord>>>() {
                    @Override
                    public c_2<List<TripRecord>> av(Long currentValue) {
                        return fareRepository.getTrips(currentValue, page);
                    }
                })
                .d(rx.d.a_2.bCj())
                .c(rx.a.b.a_2.bAL());
    }

    /**
     * Package-private helper used by getCurrentFare; it adds no .d/.c calls of its own, so the
     * caller has to add them.
     */
    c_2<Profile> fetchProfile() {
        return getUserId()
                .f(new d<Long, c_2<Profile>>() {
                    @Override
                    public c_2<Profile> av(Long profileId) {
                        return profileRepository.getProfile(profileId);
                    }
                })
                .pD(1);
    }
}
