/*
 * Builds SearchRequestPresenter instances for Dagger. It holds one Provider for each of the ten
 * constructor arguments, and get() asks every provider for a value and builds a new presenter on
 * each call. The static create method is a shorthand for the constructor.
 */
package belvario.carpool.ride.share.ui.search;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.rides.SearchFacade;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.appindex.AppIndexer;
import belvario.carpool.ride.share.appindex.SearchIndexItemFactory;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SearchRequestFactory;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so the graph obtains presenters by calling get().
 */
public final class SearchRequestPresenterFactory implements Factory<SearchRequestPresenter> {

    /**
     * Supplies the view that the presenter draws rows into and opens pickers and dialogs on.
     */
    private final Provider<SearchPresenter.SearchView> viewProvider;

    private final Provider<SearchFacade> searchInteractorProvider;

    private final Provider<FlagSource> sessionInteractorProvider;

    private final Provider<Router> navigatorProvider;

    /**
     * Supplies the error handler passed on to the presenter's BasePresenter superclass.
     */
    private final Provider<ExceptionHandler> errorCallbackProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<SearchRequestFactory> searchRequestFactoryProvider;

    /**
     * Supplies the AppIndexer argument; the next field supplies the SearchIndexItemFactory
     * argument.
     */
    private final Provider<AppIndexer> tripRepositoryProvider;

    private final Provider<SearchIndexItemFactory> placeRepositoryProvider;

    private final Provider<PerformanceMonitor> metricsTrackerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public SearchRequestPresenterFactory(Provider<SearchPresenter.SearchView> viewProvider, Provider<SearchFacade> searchInteractorProvider, Provider<FlagSource> sessionInteractorProvider, Provider<Router> navigatorProvider, Provider<ExceptionHandler> errorCallbackProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SearchRequestFactory> searchRequestFactoryProvider, Provider<AppIndexer> tripRepositoryProvider, Provider<SearchIndexItemFactory> placeRepositoryProvider, Provider<PerformanceMonitor> metricsTrackerProvider) {
        this.viewProvider = viewProvider;
        this.searchInteractorProvider = searchInteractorProvider;
        this.sessionInteractorProvider = sessionInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorCallbackProvider = errorCallbackProvider;
        this.analyticsProvider = analyticsProvider;
        this.searchRequestFactoryProvider = searchRequestFactoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
        this.metricsTrackerProvider = metricsTrackerProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same arguments in the same
     * order.
     */
    public static SearchRequestPresenterFactory create(Provider<SearchPresenter.SearchView> viewProvider, Provider<SearchFacade> searchInteractorProvider, Provider<FlagSource> sessionInteractorProvider, Provider<Router> navigatorProvider, Provider<ExceptionHandler> errorCallbackProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SearchRequestFactory> searchRequestFactoryProvider, Provider<AppIndexer> tripRepositoryProvider, Provider<SearchIndexItemFactory> placeRepositoryProvider, Provider<PerformanceMonitor> metricsTrackerProvider) {
        return new SearchRequestPresenterFactory(viewProvider, searchInteractorProvider, sessionInteractorProvider, navigatorProvider, errorCallbackProvider, analyticsProvider, searchRequestFactoryProvider, tripRepositoryProvider, placeRepositoryProvider, metricsTrackerProvider);
    }

    @Override
    public SearchRequestPresenter get() {
        // Arguments follow the presenter constructor's parameter order. Every provider is asked
        // again for each presenter built here, so whether instances are shared between presenters
        // depends on each provider.
        return new SearchRequestPresenter(viewProvider.get(), searchInteractorProvider.get(), sessionInteractorProvider.get(), navigatorProvider.get(), errorCallbackProvider.get(), analyticsProvider.get(), searchRequestFactoryProvider.get(), tripRepositoryProvider.get(), placeRepositoryProvider.get(), metricsTrackerProvider.get());
    }
}
