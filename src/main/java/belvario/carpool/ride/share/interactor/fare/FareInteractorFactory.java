package belvario.carpool.ride.share.interactor.fare;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.pending.PendingValueSource;

import a.a.c;
import javax.a.a_2;

/**
 * Builds a new FareInteractorImpl on every get(). Nothing is cached, and each call pulls fresh
 * values from all four providers.
 */
public final class FareInteractorFactory implements c {
    private final a_2<RideRepository> context;
    private final a_2<TripRepository> fareRepositoryProvider;
    private final a_2<ProfileRepository> profileRepositoryProvider;
    private final a_2<PendingValueSource> rideCountRepositoryProvider;


    public FareInteractorFactory(a_2<RideRepository> context, a_2<TripRepository> fareRepositoryProvider, a_2<ProfileRepository> profileRepositoryProvider, a_2<PendingValueSource> rideCountRepositoryProvider) {
        this.context = context;
        this.fareRepositoryProvider = fareRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.rideCountRepositoryProvider = rideCountRepositoryProvider;
    }

    /**
     * Static shorthand for the constructor, taking the providers in the same order.
     */
    public static FareInteractorFactory create(a_2<RideRepository> context, a_2<TripRepository> fareRepositoryProvider, a_2<ProfileRepository> profileRepositoryProvider, a_2<PendingValueSource> rideCountRepositoryProvider) {
        return new FareInteractorFactory(context, fareRepositoryProvider, profileRepositoryProvider, rideCountRepositoryProvider);
    }

    public FareInteractorImpl createInteractor() {
        // Argument order must match FareInteractorImpl's constructor, whose first parameter is
        // passed to the superclass.
        return new FareInteractorImpl(context.get(), fareRepositoryProvider.get(), profileRepositoryProvider.get(), rideCountRepositoryProvider.get());
    }

    @Override
    public Object get() {
        return createInteractor();
    }
}
