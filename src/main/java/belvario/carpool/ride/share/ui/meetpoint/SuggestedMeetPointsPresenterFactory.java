/*
 * Creates SuggestedMeetPointsPresenter objects in two ways. The static create method takes all six
 * dependencies as arguments. The get and newPresenter methods instead pull one value from each of
 * six held providers. The providers are stored at construction and queried only when a presenter
 * is built, so each get call yields a new presenter with freshly requested dependencies.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ChooseEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SuggestedMeetPointsPresenter instances, either from explicit arguments or from the held providers.
 */
public final class SuggestedMeetPointsPresenterFactory implements Factory<SuggestedMeetPointsPresenter> {

    /**
     * These providers are held for the factory's lifetime and read only in newPresenter; the
     * create method never uses them.
     */
    private Provider<MeetPointView.MeetPointUi> viewProvider;
    private Provider<RideMeetPoints> interactorProvider;
    private Provider<ExceptionHandler> exceptionHandlerProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<ChooseEvents> analyticsFactoryProvider;
    private Provider<PerformanceMonitor> performanceMonitorProvider;

    /**
     * Only stores the providers; no dependency is requested until get or newPresenter runs.
     */
    public SuggestedMeetPointsPresenterFactory(Provider<MeetPointView.MeetPointUi> viewProvider,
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
    public static SuggestedMeetPointsPresenter create(MeetPointView.MeetPointUi view,
                                             RideMeetPoints interactor,
                                             ExceptionHandler exceptionHandler,
                                             AnalyticsTracker analyticsTracker,
                                             ChooseEvents analyticsFactory,
                                             PerformanceMonitor performanceMonitor) {
        // Calls the package-private presenter constructor, which this factory can reach because
        // both classes share a package.
        return new SuggestedMeetPointsPresenter(view, interactor, exceptionHandler, analyticsTracker, analyticsFactory, performanceMonitor);
    }

    /**
     * Builds a new presenter on every call; nothing is cached.
     */
    @Override
    public SuggestedMeetPointsPresenter get() {
        // Delegates to newPresenter, so both methods build presenters the same way.
        return newPresenter();
    }

    /**
     * Java evaluates the arguments left to right, so if one provider throws, the later providers
     * are not asked and the presenter constructor never runs.
     */
    public SuggestedMeetPointsPresenter newPresenter() {
        // Each provider is asked once per presenter. Its get() result goes into the constructor in
        // declaration order.
        return new SuggestedMeetPointsPresenter(
                viewProvider.get(),
                interactorProvider.get(),
                exceptionHandlerProvider.get(),
                analyticsProvider.get(),
                analyticsFactoryProvider.get(),
                performanceMonitorProvider.get());
    }
}
