package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.trip.TripBookWarningInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.services.remoteconfig.BookingTextProvider;

import javax.a.a_2;

/**
 * Keeps no instance, so every get() builds a new TripBookingInteractorImpl.
 */
public final class TripBookingInteractorFactory implements a.a.c<TripBookingInteractorImpl> {
    private final a_2<TripRepository> tripRepository;
    private final a_2<FlagSource> sessionManager;
    private final a_2<TripBookWarningInteractor> tripBookingRepository;
    private final a_2<TripListInteractor> ticketRepository;
    private final a_2<BookingTextProvider> remoteConfig;

    public TripBookingInteractorFactory(a_2<TripRepository> tripRepository, a_2<FlagSource> sessionManager, a_2<TripBookWarningInteractor> tripBookingRepository, a_2<TripListInteractor> ticketRepository, a_2<BookingTextProvider> remoteConfig) {
        this.tripRepository = tripRepository;
        this.sessionManager = sessionManager;
        this.tripBookingRepository = tripBookingRepository;
        this.ticketRepository = ticketRepository;
        this.remoteConfig = remoteConfig;
    }

    public static TripBookingInteractorFactory create(a_2<TripRepository> tripRepository, a_2<FlagSource> sessionManager, a_2<TripBookWarningInteractor> tripBookingRepository, a_2<TripListInteractor> ticketRepository, a_2<BookingTextProvider> remoteConfig) {
        return new TripBookingInteractorFactory(tripRepository, sessionManager, tripBookingRepository, ticketRepository, remoteConfig);
    }

    /**
     * Providers are read in constructor order: tripRepository, sessionManager,
     * tripBookingRepository, ticketRepository, remoteConfig. All five are read again on each call,
     * so whatever a provider returns next appears in the next instance.
     */
    public TripBookingInteractorImpl newInstance() {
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
        return this.newInstance();
    }

}
