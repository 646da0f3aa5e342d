/*
 * Builds FareInteractorImpl instances for Dagger from four providers. Each call to get or
 * createInteractor pulls a value from every provider and constructs a new interactor, so nothing
 * is cached here. Whether the dependencies themselves are shared depends on the providers.
 */
package belvario.carpool.ride.share.interactor.fare;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.pending.PendingValueSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FareInteractorFactory implements Factory {
    /**
     * Supplies the RideRepository that FareInteractorImpl passes to its timer superclass.
     */
    private final Provider<RideRepository> context;
    private final Provider<TripRepository> fareRepositoryProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<PendingValueSource> rideCountRepositoryProvider;


    public FareInteractorFactory(Provider<RideRepository> context, Provider<TripRepository> fareRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PendingValueSource> rideCountRepositoryProvider) {
        this.context = context;
        this.fareRepositoryProvider = fareRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.rideCountRepositoryProvider = rideCountRepositoryProvider;
    }

    public static FareInteractorFactory create(Provider<RideRepository> context, Provider<TripRepository> fareRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PendingValueSource> rideCountRepositoryProvider) {
        return new FareInteractorFactory(context, fareRepositoryProvider, profileRepositoryProvider, rideCountRepositoryProvider);
    }

    /**
     * Typed entry point that get delegates to.
     */
    public FareInteractorImpl createInteractor() {
        return new FareInteractorImpl(context.get(), fareRepositoryProvider.get(), profileRepositoryProvider.get(), rideCountRepositoryProvider.get());
    }

    /**
     * Factory is used as a raw type, so get returns the new FareInteractorImpl typed as Object.
     */
    @Override
    public Object get() {
        return createInteractor();
    }
}
