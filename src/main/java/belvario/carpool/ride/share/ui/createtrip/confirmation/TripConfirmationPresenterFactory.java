/*
 * Dagger-style factory that builds a TripConfirmationPresenterImpl from five providers. Each get
 * or newPresenter call creates a new presenter. It pulls the view, interactor, exception handler,
 * analytics tracker and event factory from their providers at that moment, so whether instances
 * are shared depends on the providers.
 */
package belvario.carpool.ride.share.ui.createtrip.confirmation;

import javax.inject.Provider;

import dagger.internal.Factory;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.TripStateActions;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.NextStepEvents;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast the result.
 */
public final class TripConfirmationPresenterFactory implements Factory {
    private final Provider<TripConfirmationPresenter.TripConfirmationView>
            viewProvider;
    private final Provider<TripStateActions>
            interactorProvider;
    private final Provider<ExceptionHandler>
            exceptionHandlerProvider;
    private final Provider<AnalyticsTracker>
            analyticsProvider;
    private final Provider<NextStepEvents>
            analyticsFactoryProvider;

    public TripConfirmationPresenterFactory(
            Provider<TripConfirmationPresenter.TripConfirmationView> viewProvider,
            Provider<TripStateActions> interactorProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<NextStepEvents> analyticsFactoryProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
    }

    /**
     * Static equivalent of the constructor that takes the providers in the same order.
     */
    public static TripConfirmationPresenterFactory create(
            Provider<TripConfirmationPresenter.TripConfirmationView> viewProvider,
            Provider<TripStateActions> interactorProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<NextStepEvents> analyticsFactoryProvider) {
        return new TripConfirmationPresenterFactory(viewProvider, interactorProvider,
                exceptionHandlerProvider, analyticsProvider, analyticsFactoryProvider);
    }

    public TripConfirmationPresenterImpl newPresenter() {
        // Arguments follow the TripConfirmationPresenterImpl constructor order; each parameter has
        // a distinct type, so a swapped argument fails to compile.
        return new TripConfirmationPresenterImpl(
                viewProvider.get(),
                interactorProvider.get(),
                exceptionHandlerProvider.get(),
                analyticsProvider.get(),
                analyticsFactoryProvider.get());
    }

    /**
     * Delegates to newPresenter, so no presenter is cached between calls.
     */
    @Override
    public Object get() {
        return newPresenter();
    }
}
