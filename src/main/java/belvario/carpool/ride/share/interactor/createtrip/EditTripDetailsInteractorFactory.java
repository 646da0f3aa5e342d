/*
 * Dagger factory that builds EditTripDetailsInteractorImpl from five javax.inject providers. The
 * constructor or create() stores the providers. Every get() goes through
 * newEditTripDetailsInteractor, which asks each provider for a value and passes the values to the
 * public five-argument constructor in the same order, so each call yields a new interactor
 * instance.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.repository.ReportRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

public final class EditTripDetailsInteractorFactory implements dagger.internal.Factory<EditTripDetailsInteractorImpl> {
    /**
     * Supplies the ReportRepository that becomes the interactor's settings repository; it is the
     * first constructor argument.
     */
    private final javax.inject.Provider<ReportRepository> tripSettingsRepositoryProvider;
    private final javax.inject.Provider<TripRepository> tripDetailsRepositoryProvider;
    private final javax.inject.Provider<TripInteractor> tripInteractorProvider;
    private final javax.inject.Provider<TripCreateConfigProvider> remoteConfigProvider;
    private final javax.inject.Provider<TripEditState> uiConfigProvider;

    public EditTripDetailsInteractorFactory(javax.inject.Provider<ReportRepository> tripSettingsRepositoryProvider, javax.inject.Provider<TripRepository> tripDetailsRepositoryProvider, javax.inject.Provider<TripInteractor> tripInteractorProvider, javax.inject.Provider<TripCreateConfigProvider> remoteConfigProvider, javax.inject.Provider<TripEditState> uiConfigProvider) {
        this.tripSettingsRepositoryProvider = tripSettingsRepositoryProvider;
        this.tripDetailsRepositoryProvider = tripDetailsRepositoryProvider;
        this.tripInteractorProvider = tripInteractorProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.uiConfigProvider = uiConfigProvider;
    }

    /**
     * Calls get() on each provider at the time of the call, so any scoping comes from the
     * providers and not from this factory; the argument order must match the interactor's
     * constructor.
     */
    public EditTripDetailsInteractorImpl newEditTripDetailsInteractor() {
        return new EditTripDetailsInteractorImpl(tripSettingsRepositoryProvider.get(), tripDetailsRepositoryProvider.get(), tripInteractorProvider.get(), remoteConfigProvider.get(), uiConfigProvider.get());
    }


    /**
     * Static entry point equivalent to the constructor; the providers are stored as given and
     * first used in get().
     */
    public static EditTripDetailsInteractorFactory create(javax.inject.Provider<ReportRepository> tripSettingsRepositoryProvider, javax.inject.Provider<TripRepository> tripDetailsRepositoryProvider, javax.inject.Provider<TripInteractor> tripInteractorProvider, javax.inject.Provider<TripCreateConfigProvider> remoteConfigProvider, javax.inject.Provider<TripEditState> uiConfigProvider) {
        return new EditTripDetailsInteractorFactory(tripSettingsRepositoryProvider, tripDetailsRepositoryProvider, tripInteractorProvider, remoteConfigProvider, uiConfigProvider);
    }

    @Override
    public EditTripDetailsInteractorImpl get() {
        return newEditTripDetailsInteractor();
    }
}
