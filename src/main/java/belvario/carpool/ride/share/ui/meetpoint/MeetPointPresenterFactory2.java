package belvario.carpool.ride.share.ui.meetpoint;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ChooseEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MeetPointPresenter3 instances, either from explicit arguments or from the held providers.
 */
public final class MeetPointPresenterFactory2 implements Factory<MeetPointPresenter3> {

    private Provider<MeetPointView.MeetPointUi> viewProvider;
    private Provider<RideMeetPoints> interactorProvider;
    private Provider<ExceptionHandler> exceptionHandlerProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<ChooseEvents> analyticsFactoryProvider;
    private Provider<PerformanceMonitor> performanceMonitorProvider;

    public MeetPointPresenterFactory2(Provider<MeetPointView.MeetPointUi> viewProvider,
                                      Provider<RideMeetPoints> interactorProvider,
                                      Provider<ExceptionHandler> exceptionHandlerProvider,
                                      Provider<AnalyticsTracker> analyticsProvider,
                                      Provider<ChooseEvents> analyticsFactoryProvider,
                                      Provider<PerformanceMonitor> performanceMonitorProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.performanceMonitorProvider = performanceMonitorProvider;
    }

    /**
     * Takes its dependencies directly and never touches the providers. Argument order must match
     * the presenter constructor.
     */
    public static MeetPointPresenter3 create(MeetPointView.MeetPointUi view,
                                             RideMeetPoints interactor,
                                             ExceptionHandler exceptionHandler,
                                             AnalyticsTracker analyticsTracker,
                                             ChooseEvents analyticsFactory,
                                             PerformanceMonitor performanceMonitor) {
        return new MeetPointPresenter3(view, interactor, exceptionHandler, analyticsTracker, analyticsFactory, performanceMonitor);
    }

    /**
     * Builds a new presenter on every call; nothing is cached.
     */
    @Override
    public MeetPointPresenter3 get() {
        return newPresenter();
    }

    public MeetPointPresenter3 newPresenter() {
        // Each provider is asked once per presenter. Its get() result goes into the constructor in
        // declaration order.
        return new MeetPointPresenter3(
                viewProvider.get(),
                interactorProvider.get(),
                exceptionHandlerProvider.get(),
                analyticsProvider.get(),
                analyticsFactoryProvider.get(),
                performanceMonitorProvider.get());
    }
}
