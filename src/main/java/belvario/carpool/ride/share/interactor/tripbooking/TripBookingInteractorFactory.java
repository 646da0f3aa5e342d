/*
 * Dagger factory that creates a TripBookingInteractorImpl from five providers. Each get() resolves
 * every provider again and returns a new instance. The static create only wraps the providers in a
 * factory and builds no interactor.
 */
package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.trip.TripBookWarningInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.services.remoteconfig.BookingTextProvider;

import javax.inject.Provider;

public final class TripBookingInteractorFactory implements dagger.internal.Factory<TripBookingInteractorImpl> {
    private final Provider<TripRepository> tripRepository;
    private final Provider<FlagSource> sessionManager;
    private final Provider<TripBookWarningInteractor> tripBookingRepository;
    private final Provider<TripListInteractor> ticketRepository;
    private final Provider<BookingTextProvider> remoteConfig;

    /**
     * The providers are only stored here; none is resolved until newInstance runs.
     */
    public TripBookingInteractorFactory(Provider<TripRepository> tripRepository, Provider<FlagSource> sessionManager, Provider<TripBookWarningInteractor> tripBookingRepository, Provider<TripListInteractor> ticketRepository, Provider<BookingTextProvider> remoteConfig) {
        this.tripRepository = tripRepository;
        this.sessionManager = sessionManager;
        this.tripBookingRepository = tripBookingRepository;
        this.ticketRepository = ticketRepository;
        this.remoteConfig = remoteConfig;
    }

    public static TripBookingInteractorFactory create(Provider<TripRepository> tripRepository, Provider<FlagSource> sessionManager, Provider<TripBookWarningInteractor> tripBookingRepository, Provider<TripListInteractor> ticketRepository, Provider<BookingTextProvider> remoteConfig) {
        return new TripBookingInteractorFactory(tripRepository, sessionManager, tripBookingRepository, ticketRepository, remoteConfig);
    }

    public TripBookingInteractorImpl newInstance() {
        // Arguments go in the implementation constructor's order: TripRepository, FlagSource,
        // TripBookWarningInteractor, TripListInteractor, BookingTextProvider. Because all five
        // types differ, a wrong order fails to compile.
        return new TripBookingInteractorImpl(
                tripRepository.get(),
                sessionManager.get(),
                tripBookingRepository.get(),
                ticketRepository.get(),
                remoteConfig.get()
        );
    }

    @Override
    public TripBookingInteractorImpl get() {
        // Delegates to newInstance, so nothing is cached. Two get() calls yield two separate
        // interactors, each built from a new round of provider lookups.
        return this.newInstance();
    }

}
