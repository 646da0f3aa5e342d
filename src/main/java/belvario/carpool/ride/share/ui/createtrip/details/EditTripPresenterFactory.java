/*
 * Builds a TripDetailsPresenterImpl from eight injected Provider instances, acting as a Dagger
 * Factory whose get() delegates to createPresenter(). The providers are stored at construction and
 * are resolved only when a presenter is requested. Each request therefore asks every provider for
 * a value and constructs a new presenter from the results. The values are passed positionally in
 * field order, so any reordering of the fields or the constructor parameters has to keep that
 * order intact.
 */
package belvario.carpool.ride.share.ui.createtrip.details;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.createtrip.EditTripDetailsInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripOptionsEvents;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditTripPresenterFactory implements Factory {
    /**
     * Each Provider is held unresolved, and nothing is fetched from it until createPresenter runs.
     */
    private final Provider<TripDetailsPresenter.TripDetailsView> view;
    private final Provider<EditTripDetailsInteractor> editDetailsInteractor;
    private final Provider<TripRepository> tripInteractor;
    private final Provider<AuthRepository> paymentInteractor;
    private final Provider<Router> stringResources;
    private final Provider<ExceptionHandler> exceptionMapper;
    private final Provider<AnalyticsTracker> analytics;
    private final Provider<TripOptionsEvents> analyticsFactory;

    /**
     * Only stores the providers and calls none of them, so building the factory triggers no
     * dependency resolution.
     */
    public EditTripPresenterFactory(Provider<TripDetailsPresenter.TripDetailsView> view, Provider<EditTripDetailsInteractor> editDetailsInteractor, Provider<TripRepository> tripInteractor, Provider<AuthRepository> paymentInteractor, Provider<Router> stringResources, Provider<ExceptionHandler> exceptionMapper, Provider<AnalyticsTracker> analytics, Provider<TripOptionsEvents> analyticsFactory) {
        this.view = view;
        this.editDetailsInteractor = editDetailsInteractor;
        this.tripInteractor = tripInteractor;
        this.paymentInteractor = paymentInteractor;
        this.stringResources = stringResources;
        this.exceptionMapper = exceptionMapper;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    /**
     * Static shorthand for the constructor, taking the same parameters in the same order.
     */
    public static EditTripPresenterFactory create(Provider<TripDetailsPresenter.TripDetailsView> view, Provider<EditTripDetailsInteractor> editDetailsInteractor, Provider<TripRepository> tripInteractor, Provider<AuthRepository> paymentInteractor, Provider<Router> stringResources, Provider<ExceptionHandler> exceptionMapper, Provider<AnalyticsTracker> analytics, Provider<TripOptionsEvents> analyticsFactory) {
        return new EditTripPresenterFactory(view, editDetailsInteractor, tripInteractor, paymentInteractor, stringResources, exceptionMapper, analytics, analyticsFactory);
    }

    /**
     * Calls get() once on every provider and builds a new presenter on each call, so two calls
     * give two distinct presenters. Whether those presenters share dependencies depends on what
     * each provider returns.
     */
    public TripDetailsPresenterImpl createPresenter() {
        return new TripDetailsPresenterImpl(view.get(), editDetailsInteractor.get(), tripInteractor.get(), paymentInteractor.get(), stringResources.get(), exceptionMapper.get(), analytics.get(), analyticsFactory.get());
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
