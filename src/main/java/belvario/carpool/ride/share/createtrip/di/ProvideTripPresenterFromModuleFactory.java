/*
 * Adapts PostCreateTripModule.provideTripPresenter to Dagger's Factory interface. It holds nine
 * providers, one per presenter dependency. On each get() it pulls one value from each, in the
 * module's parameter order, and lets the module build a new SecondStepPresenter returned as
 * CreateTripView. A null result becomes a NullPointerException with the message shown. Because
 * every call creates a new presenter, sharing one presenter instance must be arranged outside this
 * class.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.TripActionInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CancelFactory;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.mapper.StepInfoMapper;

public final class ProvideTripPresenterFromModuleFactory implements Factory {
    private final PostCreateTripModule module;
    /**
     * The field names do not match the module's parameter names: stepProvider feeds the parameter
     * named stepInfoMapper, and viewProvider feeds the one named tripPresenter. Only the types
     * line them up.
     */
    private final javax.inject.Provider<TripActionInteractor> stepProvider;
    private final javax.inject.Provider<StepInfoMapper> viewProvider;
    private final javax.inject.Provider<ExceptionHandler> errorProvider;
    private final javax.inject.Provider<Router> routerProvider;
    private final javax.inject.Provider<CreateTripView.TripDateListener> dateListenerProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    /**
     * PostCreateTripModule.provideCancelFactory builds this type with the trip_create label, and
     * ProvideEventFactoryFactoryFromModule adapts that method as a Factory.
     */
    private final javax.inject.Provider<CancelFactory> cancelFactoryProvider;
    private final javax.inject.Provider<ResourceProvider> resourceProvider;
    private final javax.inject.Provider<PerformanceMonitor> performanceProvider;

    public ProvideTripPresenterFromModuleFactory(PostCreateTripModule module, javax.inject.Provider<TripActionInteractor> stepProvider, javax.inject.Provider<StepInfoMapper> viewProvider, javax.inject.Provider<ExceptionHandler> errorProvider, javax.inject.Provider<Router> routerProvider, javax.inject.Provider<CreateTripView.TripDateListener> dateListenerProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<CancelFactory> cancelFactoryProvider, javax.inject.Provider<ResourceProvider> resourceProvider, javax.inject.Provider<PerformanceMonitor> performanceProvider) {
        this.module = module;
        this.stepProvider = stepProvider;
        this.viewProvider = viewProvider;
        this.errorProvider = errorProvider;
        this.routerProvider = routerProvider;
        this.dateListenerProvider = dateListenerProvider;
        this.analyticsProvider = analyticsProvider;
        this.cancelFactoryProvider = cancelFactoryProvider;
        this.resourceProvider = resourceProvider;
        this.performanceProvider = performanceProvider;
    }

    public CreateTripView provideTripPresenter() {
        // The nine get() calls run left to right, once each per call, so every presenter is built
        // from values freshly taken from its providers.
        return Preconditions.checkNotNull(this.module.provideTripPresenter(this.stepProvider.get(), this.viewProvider.get(), this.errorProvider.get(), this.routerProvider.get(), this.dateListenerProvider.get(), this.analyticsProvider.get(), this.cancelFactoryProvider.get(), this.resourceProvider.get(), this.performanceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same ten arguments as the constructor, in the same order, and passes them straight
     * through.
     */
    public static ProvideTripPresenterFromModuleFactory create(PostCreateTripModule module, javax.inject.Provider<TripActionInteractor> stepProvider, javax.inject.Provider<StepInfoMapper> viewProvider, javax.inject.Provider<ExceptionHandler> errorProvider, javax.inject.Provider<Router> routerProvider, javax.inject.Provider<CreateTripView.TripDateListener> dateListenerProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<CancelFactory> cancelFactoryProvider, javax.inject.Provider<ResourceProvider> resourceProvider, javax.inject.Provider<PerformanceMonitor> performanceProvider) {
        return new ProvideTripPresenterFromModuleFactory(module, stepProvider, viewProvider, errorProvider, routerProvider, dateListenerProvider, analyticsProvider, cancelFactoryProvider, resourceProvider, performanceProvider);
    }

    @Override
    public Object get() {
        return this.provideTripPresenter();
    }
}
