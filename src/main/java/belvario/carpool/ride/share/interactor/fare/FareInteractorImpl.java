/*
 * Serves fare data keyed by the value the timer superclass provides through getCurrentValue.
 * getCurrentFare resolves that value to a profile and then to the profile's endpoints.
 * estimateFares uses the value to load a page of trip records, and getRideCount passes the pending
 * value source straight through. The fare and estimate chains are subscribed on the I/O scheduler
 * and observed on the Android main thread.
 */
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

import rx.Observable;
import rx.functions.Func1;

public class FareInteractorImpl extends ScheduledTimerInteractor implements FareInteractor {
    private final TripRepository fareRepository;
    private final ProfileRepository profileRepository;
    private final PendingValueSource rideCountRepository;

    /**
     * Package-private, so instances come from FareInteractorFactory; the ride repository goes to
     * the superclass.
     */
    FareInteractorImpl(RideRepository context, TripRepository fareRepository, ProfileRepository profileRepository, PendingValueSource rideCountRepository) {
        super(context);
        this.fareRepository = fareRepository;
        this.profileRepository = profileRepository;
        this.rideCountRepository = rideCountRepository;
    }

    @Override
    public Observable<EndpointPair> getCurrentFare() {
        return fetchProfile()
                .flatMap(new Func1<Profile, Observable<EndpointPair>>() {
                    @Override
                    public Observable<EndpointPair> call(Profile profile) {
                        return fareRepository.getEndpoints(profile);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Long> getRideCount() {
        // No scheduler is applied here, so values arrive on whatever thread the source emits on.
        return rideCountRepository.values();
    }

    @Override
    public Observable<List<TripRecord>> estimateFares(final Page page) {
        // Each value emitted by getCurrentValue triggers a fresh page request for that value.
        return getCurrentValue()
                .flatMap(new Func1<Long, Observable<List<TripRecord>>>() {
                    @Override
                    public Observable<List<TripRecord>> call(Long currentValue) {
                        return fareRepository.getTripsPage(currentValue, page);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * take(1) keeps only the first profile, so getCurrentFare fetches endpoints for one profile
     * and does not follow later values.
     */
    Observable<Profile> fetchProfile() {
        return getCurrentValue()
                .flatMap(new Func1<Long, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(Long profileId) {
                        return profileRepository.getProfile(profileId);
                    }
                })
                .take(1);
    }
}
