/*
 * Drives a location-picking screen. It shows either the location history or search results for the
 * stored query and coordinates, each paired with a permission flag, and returns the id of the
 * current location to the view. The constructor subscribes to location-change events, and each
 * event refetches. setQuery also refetches. onCreate loads a title and a visibility flag into
 * fields, and these are reapplied to the view whenever suggestions load. Fetches read latitude and
 * longitude when they run, so setCoordinates should come before them. addCity resolves a value
 * through the deferred fetcher and navigates to a web screen with it.
 */
package belvario.carpool.ride.share.ui.locations;

import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.DeferredFetcher;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

import rx.Subscription;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;

public class LocationsPresenter extends BasePresenter implements LocationsContract {

    /**
     * Supplies location-change events, the permission state, the prompt flag and the label used as
     * the title.
     */
    private final PermissionGateway userInteractor;
    private final PerformanceMonitor performanceTracker;
    private final DeferredFetcher cityInteractor;
    private final LocationInteractor locationInteractor;
    private final SearchSubscriptionConfig remoteConfig;
    private LocationsView view;
    private Router router;
    /**
     * Holds the current-location subscription. It is also registered with addSubscription, but it
     * is the only one unsubscribe() cancels directly.
     */
    private Subscription subscription;

    /**
     * showAllowed and title are written by loadTitleAndVisibility and read each time the view
     * title is set.
     */
    private boolean showAllowed;
    /**
     * Stored trimmed. Null or empty selects history instead of search.
     */
    private String query;
    private long latitude;
    private long longitude;
    private String title;

    LocationsPresenter(LocationsView view,
                       Router router,
                       LocationInteractor locationInteractor,
                       SearchSubscriptionConfig remoteConfig,
                       PermissionGateway userInteractor,
                       PerformanceMonitor performanceTracker,
                       DeferredFetcher cityInteractor,
                       ExceptionHandler errorHandler) {
        super(errorHandler);
        this.view = view;
        this.router = router;
        this.locationInteractor = locationInteractor;
        this.remoteConfig = remoteConfig;
        this.userInteractor = userInteractor;
        this.cityInteractor = cityInteractor;
        this.performanceTracker = performanceTracker;
        // Subscribing here means a location-change event can fetch before setCoordinates or
        // setQuery run. That fetch then uses 0, 0 and a null query, which loads history.
        subscribeToRefresh();
    }

    private void fetchLocations() {
        // Example: setQuery("  ") stores "", so history is loaded, while setQuery(" abc ")
        // searches for "abc".
        Observable<List<Location>> locations = StringUtils.isNullOrEmpty(query)
                ? locationInteractor.getLocationHistory(latitude, longitude)
                : locationInteractor.searchLocations(query, latitude, longitude);
        subscribeLocations(locations);
    }

    private void subscribeToRefresh() {
        // The emitted Void value is ignored. Each event only triggers a refetch with the current
        // fields.
        addSubscription(userInteractor.observeLocationChanges()
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        fetchLocations();
                    }
                }, new ErrorAction()));
    }

    private void loadTitleAndVisibility() {
        Observable<Boolean> showAllowed = userInteractor.shouldPromptOnSuggest();
        Observable<String> title = userInteractor.getRationaleNegativeLabel().toObservable();
        // zip pairs the first prompt flag with the first label. If either source fails, the error
        // is only logged and the fields keep their previous values, false and null at first.
        addSubscription(Observable.zip(showAllowed, title, new Func2<Boolean, String, TitleResult>() {
            @Override
            public TitleResult call(Boolean aBoolean, String s) {
                return new TitleResult(aBoolean, s);
            }
        }).subscribe(new Action1<TitleResult>() {
            @Override
            public void call(TitleResult result) {
                LocationsPresenter.this.showAllowed = result.isVisible;
                LocationsPresenter.this.title = result.title;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                android.util.Log.e("LocationsPresenter", throwable.getMessage(), throwable);
            }
        }));
    }

    private void showLoading() {
        view.displayLoading();
    }

    private void subscribeLocations(Observable<List<Location>> locations) {
        // The loading state is shown before subscribing, so the view shows progress until
        // suggestions or an error arrive.
        showLoading();
        // A result is emitted only once both the location list and the permission flag have
        // produced a value.
        addSubscription(Observable.zip(locations, userInteractor.observePermission().toObservable(), new Func2<List<Location>, Boolean, SuggestionResult>() {
            @Override
            public SuggestionResult call(List<Location> locations, Boolean nearby) {
                return new SuggestionResult(locations, nearby);
            }
        }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                performanceTracker.stopMetric(Metric.LOCATION_SUGGEST);
            }
        }).subscribe((rx.Observer<SuggestionResult>) new SuggestionsSubscriber()));
    }

    @Override
    public void setCoordinates(long latitude, long longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void loadInitialData() {
        // The first title is applied with visibility off. title is still null if the label has not
        // loaded yet.
        showAllowed = false;

        view.setTitle(showAllowed, title);
        view.showSearch();

        // Kept in a field so unsubscribe() can cancel it, and also registered with the base
        // presenter.
        subscription = locationInteractor.getCurrentLocation().subscribe((rx.Observer<Location>) new LocationsObserver());
        addSubscription(subscription);
    }

    @Override
    public void unsubscribe() {
        // The guard covers a call before loadInitialData, when the field is null, and a repeated
        // call.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    @Override
    public void onLocationRemoved(long id) {
        view.removeLocation(id);
    }

    @Override
    public void setQuery(String query) {
        // query must not be null. Trimming makes whitespace-only input count as empty.
        this.query = query.trim();
        fetchLocations();
    }

    @Override
    public void addCity(String country, String state, final String cityName) {
        // On success, the resolved string and cityName open the feedback web screen. On failure,
        // the error is only logged and the view is left unchanged.
        addSubscription(cityInteractor.fetch(remoteConfig.getSuggestCityUrl(), country, state)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String city) {
                        router.navigateTo(Screens.feedbackWebViewScreen(city, cityName));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("LocationsPresenter", "Could not create URL for add city request.", throwable);
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadTitleAndVisibility();
    }

    /**
     * Casts each item to Location, so any other type throws ClassCastException. On error it hides
     * both the loading state and the content.
     */
    private class LocationsObserver extends ObservablePresenter {

        private LocationsObserver() {
            super();
        }

        @Override
        protected void onErrorHook() {
            view.hideLoading();
            view.hideContent();
        }

        @Override
        public void onNext(Object o) {
            onLocationSelected((Location) o);
        }

        public void onLocationSelected(Location location) {
            // The base onNext handling runs before the id is returned to the view.
            super.onNext(location);
            view.returnLocation(location.getId());
        }
    }

    /**
     * Immutable pair of the fetched list and the permission flag, built by the zip in
     * subscribeLocations.
     */
    private static class SuggestionResult {

        private final List<Location> locations;
        private final boolean isNearby;

        SuggestionResult(List<Location> locations, boolean isNearby) {
            this.locations = locations;
            this.isNearby = isNearby;
        }
    }

    private static class TitleResult {

        private final boolean isVisible;
        private final String title;

        TitleResult(boolean isVisible, String title) {
            this.isVisible = isVisible;
            this.title = title;
        }
    }

    private class SuggestionsSubscriber extends ObservablePresenter {

        SuggestionsSubscriber() {
            // Wraps the base presenter's handler and overrides network and server errors so each
            // shows its own error view.
            super(new ForwardingExceptionHandler(LocationsPresenter.this.getErrorHandler()) {
                @Override
                public void onNetworkError(NetworkErrorException exception) {
                    view.showError(EmptyView.Type.NETWORK_ERROR);
                }

                @Override
                public void onServerError(ServerErrorException exception) {
                    view.showError(EmptyView.Type.SERVER_ERROR);
                }
            });
        }

        @Override
        public void onNext(Object o) {
            onSuggestionsLoaded((SuggestionResult) o);
        }

        public void onSuggestionsLoaded(SuggestionResult result) {
            // An empty list shows the empty state and returns early, so the nearby flag, list and
            // title are left untouched.
            if (result.locations.isEmpty()) {
                view.showEmpty();
                return;
            }
            view.setNearby(result.isNearby);
            view.showLocations(result.locations);
            view.showList();
            // Reapplies the title with the current fields, which loadTitleAndVisibility may have
            // filled since loadInitialData ran.
            view.setTitle(showAllowed, title);
        }
    }
}
