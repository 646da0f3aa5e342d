/*
 * Dagger factory for the payment presenter. It keeps one javax.inject Provider per constructor
 * dependency, nine in all. Each get resolves all nine providers and constructs a new
 * CreateTripPaymentPresenterImpl, so two calls give two independent presenters, each with its own
 * subscriptions, discount list and tripEditAction. The static create method builds the factory and
 * does nothing else.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.TripEditInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PaymentEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.mapper.DiscountFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTripPaymentPresenterFactory implements Factory {
    /**
     * Providers are resolved only when a presenter is built, not when the factory is constructed;
     * the order of the fields follows the presenter's constructor parameters.
     */
    private final Provider<CreateTripPaymentPresenter.PaymentView> view;
    private final Provider<TripEditInteractor> interactor;
    private final Provider<Router> navigator;
    private final Provider<ExceptionHandler> exceptionHandler;
    private final Provider<ResourceProvider> resources;
    private final Provider<DiscountFormatter> discountMapper;
    private final Provider<AnalyticsTracker> analytics;
    private final Provider<PaymentEvents> analyticsFactory;
    private final Provider<TripEditAction> tripEditAction;

    /**
     * Only stores the providers; nothing is resolved or validated until createPresenter runs.
     */
    public CreateTripPaymentPresenterFactory(Provider<CreateTripPaymentPresenter.PaymentView> view,
                                             Provider<TripEditInteractor> interactor,
                                             Provider<Router> navigator,
                                             Provider<ExceptionHandler> exceptionHandler,
                                             Provider<ResourceProvider> resources,
                                             Provider<DiscountFormatter> discountMapper,
                                             Provider<AnalyticsTracker> analytics,
                                             Provider<PaymentEvents> analyticsFactory,
                                             Provider<TripEditAction> tripEditAction) {
        this.view = view;
        this.interactor = interactor;
        this.navigator = navigator;
        this.exceptionHandler = exceptionHandler;
        this.resources = resources;
        this.discountMapper = discountMapper;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.tripEditAction = tripEditAction;
    }

    /**
     * Calls get on every provider once and passes the results in the exact order of the
     * CreateTripPaymentPresenterImpl constructor. tripEditAction is the last argument and becomes
     * the presenter's starting action.
     */
    public CreateTripPaymentPresenterImpl createPresenter() {
        return new CreateTripPaymentPresenterImpl(view.get(),
                interactor.get(),
                navigator.get(),
                exceptionHandler.get(),
                resources.get(),
                discountMapper.get(),
                analytics.get(),
                analyticsFactory.get(),
                tripEditAction.get());
    }

    /**
     * Returns a new presenter on every call, typed as Object.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Builds a factory from the same nine providers in the same order as the constructor.
     */
    public static CreateTripPaymentPresenterFactory create(Provider<CreateTripPaymentPresenter.PaymentView> view,
                                                           Provider<TripEditInteractor> interactor,
                                                           Provider<Router> navigator,
                                                           Provider<ExceptionHandler> exceptionHandler,
                                                           Provider<ResourceProvider> resources,
                                                           Provider<DiscountFormatter> discountMapper,
                                                           Provider<AnalyticsTracker> analytics,
                                                           Provider<PaymentEvents> analyticsFactory,
                                                           Provider<TripEditAction> tripEditAction) {
        return new CreateTripPaymentPresenterFactory(view,
                interactor,
                navigator,
                exceptionHandler,
                resources,
                discountMapper,
                analytics,
                analyticsFactory,
                tripEditAction);
    }
}
