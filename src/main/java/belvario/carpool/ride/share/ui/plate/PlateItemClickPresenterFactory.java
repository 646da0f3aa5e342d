/*
 * Builds PlateItemClickPresenter instances in two ways: from five injection providers through get
 * or newInstance, or directly from values through the static create. Each get resolves every
 * provider once and returns a new presenter, so whether presenters share dependencies depends on
 * how the providers are scoped.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlateItemClickPresenterFactory implements Factory<PlateItemClickPresenter> {

    /**
     * The constructor takes its parameters in the order view, event factory, analytics, error
     * handler, remote config, which differs from the field order here. Each argument is assigned
     * by name, so callers only need to match the constructor order.
     */
    private Provider<PlateListPresenter.PlateListView<ServiceDescriptor>> viewProvider;
    private Provider<PromoCodeEventFactory> eventFactoryProvider;
    private Provider<ExceptionHandler> errorHandlerProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<PromiseAlertConfig> remoteConfigProvider;

    public PlateItemClickPresenterFactory(
            Provider<PlateListPresenter.PlateListView<ServiceDescriptor>> viewProvider,
            Provider<PromoCodeEventFactory> eventFactoryProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<ExceptionHandler> errorHandlerProvider,
            Provider<PromiseAlertConfig> remoteConfigProvider) {
        this.viewProvider = viewProvider;
        this.eventFactoryProvider = eventFactoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Creates a new presenter using the given dependencies.
     *
     * @param view the presenter's dependency
     * @param errorHandler the presenter's dependency
     * @return a new presenter instance
     */
    public static PlateItemClickPresenter create(
            PlateListPresenter.PlateListView<ServiceDescriptor> view, PromoCodeEventFactory eventFactory,
            AnalyticsTracker analytics, ExceptionHandler errorHandler,
            PromiseAlertConfig remoteConfig) {
        // Returns a presenter, not a factory, unlike PlateCardPresenterFactory.create; the values
        // go straight to the presenter's package-private constructor.
        return new PlateItemClickPresenter(view, eventFactory, analytics, errorHandler, remoteConfig);
    }

    /**
     * Returns a new presenter instance using the provided factory's dependencies.
     *
     * @return a new presenter instance
     */
    public PlateItemClickPresenter newInstance() {
        // Resolves the providers in the presenter's constructor order, which puts the event
        // factory and analytics before the error handler.
        return new PlateItemClickPresenter(viewProvider.get(), eventFactoryProvider.get(),
                analyticsProvider.get(), errorHandlerProvider.get(), remoteConfigProvider.get());
    }

    @Override
    public PlateItemClickPresenter get() {
        return newInstance();
    }
}
