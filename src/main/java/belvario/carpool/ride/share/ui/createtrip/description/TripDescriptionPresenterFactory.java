/*
 * Dagger-style factory that builds TripDescriptionPresenterImpl from seven providers. Each get or
 * newPresenter call creates a new presenter. It pulls the view, title interactor, exception
 * handler, TripEditState, analytics tracker, comment event factory and resource provider at that
 * moment, so whether instances are shared depends on the providers.
 */
package belvario.carpool.ride.share.ui.createtrip.description;

import javax.inject.Provider;

import dagger.internal.Factory;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.TripTitleInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommentFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast the result.
 */
public final class TripDescriptionPresenterFactory implements Factory {
    private final Provider<TripDescriptionPresenter.TripDescriptionView>
            viewProvider;
    private final Provider<TripTitleInteractor>
            interactorProvider;
    private final Provider<ExceptionHandler>
            exceptionHandlerProvider;
    /**
     * Supplies the TripEditState whose edit mode decides whether the continue button is shown.
     */
    private final Provider<TripEditState>
            validatorProvider;
    private final Provider<AnalyticsTracker>
            analyticsProvider;
    private final Provider<CommentFactory>
            analyticsFactoryProvider;
    private final Provider<ResourceProvider>
            resourceProviderProvider;

    public TripDescriptionPresenterFactory(
            Provider<TripDescriptionPresenter.TripDescriptionView> viewProvider,
            Provider<TripTitleInteractor> interactorProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<TripEditState> validatorProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CommentFactory> analyticsFactoryProvider,
            Provider<ResourceProvider> resourceProviderProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.validatorProvider = validatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Static equivalent of the constructor, with the providers in the same order.
     */
    public static TripDescriptionPresenterFactory create(
            Provider<TripDescriptionPresenter.TripDescriptionView> viewProvider,
            Provider<TripTitleInteractor> interactorProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<TripEditState> validatorProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CommentFactory> analyticsFactoryProvider,
            Provider<ResourceProvider> resourceProviderProvider) {
        return new TripDescriptionPresenterFactory(viewProvider, interactorProvider,
                exceptionHandlerProvider, validatorProvider, analyticsProvider,
                analyticsFactoryProvider, resourceProviderProvider);
    }

    public TripDescriptionPresenterImpl newPresenter() {
        // Arguments follow the presenter's constructor order; every parameter type differs, so a
        // misordered call fails to compile.
        return new TripDescriptionPresenterImpl(
                viewProvider.get(),
                interactorProvider.get(),
                exceptionHandlerProvider.get(),
                validatorProvider.get(),
                analyticsProvider.get(),
                analyticsFactoryProvider.get(),
                resourceProviderProvider.get());
    }

    /**
     * Delegates to newPresenter, so nothing is cached and each call returns a separate presenter.
     */
    @Override
    public Object get() {
        return newPresenter();
    }
}
