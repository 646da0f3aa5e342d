package belvario.carpool.ride.share.createtrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.TripActionInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CancelFactory;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.mapper.StepInfoMapper;

/**
 * Factory for PostCreateTripModule.provideTripPresenter, which builds a SecondStepPresenter and
 * returns it as a CreateTripView. Each of the nine providers matches one parameter of that method
 * by position.
 */
public final class ProvideTripPresenterFromModuleFactory implements c {
    private final PostCreateTripModule module;
    private final javax.a.a_2<TripActionInteractor> stepProvider;
    private final javax.a.a_2<StepInfoMapper> viewProvider;
    private final javax.a.a_2<ExceptionHandler> errorProvider;
    private final javax.a.a_2<Router> routerProvider;
    private final javax.a.a_2<CreateTripView.TripDateListener> dateListenerProvider;
    private final javax.a.a_2<AnalyticsTracker> analyticsProvider;
    private final javax.a.a_2<CancelFactory> cancelFactoryProvider;
    private final javax.a.a_2<ResourceProvider> resourceProvider;
    private final javax.a.a_2<PerformanceMonitor> performanceProvider;

    /**
     * stepProvider supplies the TripActionInteractor and viewProvider supplies the StepInfoMapper.
     * The other providers match their types.
     */
    public ProvideTripPresenterFromModuleFactory(PostCreateTripModule module, javax.a.a_2<TripActionInteractor> stepProvider, javax.a.a_2<StepInfoMapper> viewProvider, javax.a.a_2<ExceptionHandler> errorProvider, javax.a.a_2<Router> routerProvider, javax.a.a_2<CreateTripView.TripDateListener> dateListenerProvider, javax.a.a_2<AnalyticsTracker> analyticsProvider, javax.a.a_2<CancelFactory> cancelFactoryProvider, javax.a.a_2<ResourceProvider> resourceProvider, javax.a.a_2<PerformanceMonitor> performanceProvider) {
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

    /**
     * All nine providers are read on every call and nothing is cached, so two calls give two
     * separate presenters. The message states that the module method must not return null.
     */
    public CreateTripView provideTripPresenter() {
        return f.e(this.module.provideTripPresenter(this.stepProvider.get(), this.viewProvider.get(), this.errorProvider.get(), this.routerProvider.get(), this.dateListenerProvider.get(), this.analyticsProvider.get(), this.cancelFactoryProvider.get(), this.resourceProvider.get(), this.performanceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideTripPresenterFromModuleFactory create(PostCreateTripModule module, javax.a.a_2<TripActionInteractor> stepProvider, javax.a.a_2<StepInfoMapper> viewProvider, javax.a.a_2<ExceptionHandler> errorProvider, javax.a.a_2<Router> routerProvider, javax.a.a_2<CreateTripView.TripDateListener> dateListenerProvider, javax.a.a_2<AnalyticsTracker> analyticsProvider, javax.a.a_2<CancelFactory> cancelFactoryProvider, javax.a.a_2<ResourceProvider> resourceProvider, javax.a.a_2<PerformanceMonitor> performanceProvider) {
        return new ProvideTripPresenterFromModuleFactory(module, stepProvider, viewProvider, errorProvider, routerProvider, dateListenerProvider, analyticsProvider, cancelFactoryProvider, resourceProvider, performanceProvider);
    }

    @Override
    public Object get() {
        return this.provideTripPresenter();
    }
}
