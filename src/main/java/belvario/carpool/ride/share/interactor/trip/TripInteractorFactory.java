/*
 * Turns five injected providers into TripInteractorImpl instances on demand. The static create
 * method or the constructor stores the providers, and get() hands off to createBean, which reads
 * each provider once per call; no built instance is kept between calls.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.interactor.createtrip.TripMerger;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.TripRequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TripInteractorImpl. Every get() calls all five providers and builds a new
 * instance through the public constructor, so that path always uses Schedulers.io() and the
 * Android main thread.
 */
public final class TripInteractorFactory implements Factory {
    /**
     * Each provider is read only in createBean, with one get() per provider on every call.
     */
    private final Provider<RouteRepository> routeRepositoryProvider;
    private final Provider<TripRequestRepository> tripRequestRepositoryProvider;
    private final Provider<TripRepository> tripRepositoryProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<TripMerger> tripMergerProvider;

    /**
     * Stores the providers without null checks, so a null one fails only when createBean calls
     * get() on it.
     */
    public TripInteractorFactory(Provider<RouteRepository> routeRepositoryProvider, Provider<TripRequestRepository> tripRequestRepositoryProvider, Provider<TripRepository> tripRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<TripMerger> tripMergerProvider) {
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.tripRequestRepositoryProvider = tripRequestRepositoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.tripMergerProvider = tripMergerProvider;
    }

    /**
     * Equivalent to the constructor, with the same argument order.
     */
    public static TripInteractorFactory create(Provider<RouteRepository> routeRepositoryProvider, Provider<TripRequestRepository> tripRequestRepositoryProvider, Provider<TripRepository> tripRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<TripMerger> tripMergerProvider) {
        return new TripInteractorFactory(routeRepositoryProvider, tripRequestRepositoryProvider, tripRepositoryProvider, settingsRepositoryProvider, tripMergerProvider);
    }

    /**
     * Arguments are evaluated left to right, so routeRepositoryProvider is asked first and
     * tripMergerProvider last. A get() that throws stops the later ones, and no instance is built.
     */
    public TripInteractorImpl createBean() {
        return new TripInteractorImpl(this.routeRepositoryProvider.get(), this.tripRequestRepositoryProvider.get(), this.tripRepositoryProvider.get(), this.settingsRepositoryProvider.get(), this.tripMergerProvider.get());
    }

    /**
     * Because Factory is a raw type, the result is an Object that callers must cast; createBean
     * returns the typed value.
     */
    @Override
    public Object get() {
        return createBean();
    }
}
