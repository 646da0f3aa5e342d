/*
 * Presenter for the return trip dialog. initRoute combines both location lookups with zip and
 * stores the pair once both have arrived. selectDate records the current date and keeps the first
 * date ever chosen. onSearchClicked then navigates to search results for the stored route and
 * date. Analytics events are sent for viewing, opening the calendar, picking a date, closing and
 * searching.
 */
package belvario.carpool.ride.share.ui.returntrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ReturnTripEventFactory;

import rx.Observable;
import rx.functions.Func2;

public class ReturnTripPresenter extends BasePresenter implements ReturnTripContract {

    final ReturnTripContract.ReturnTripView view;
    private final LocationInteractor routeInteractor;
    private final Router router;


    /**
     * Both stay null until the zipped lookup emits; onSearchClicked checks for that.
     */
    Location fromLocation;
    Location toLocation;
    private long selectedDate;

    /**
     * A value of 0 means no date has been selected yet.
     */
    private long initialDate;
    private AnalyticsTracker analytics;
    private ReturnTripEventFactory analyticsFactory;

    ReturnTripPresenter(ReturnTripView view,
                          LocationInteractor routeInteractor,
                          Router router,
                          ExceptionHandler errorHandler,
                          AnalyticsTracker analytics,
                          ReturnTripEventFactory analyticsFactory) {
        super(errorHandler);
        this.routeInteractor = routeInteractor;
        this.view = view;
        this.router = router;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    @Override
    public void initRoute(final long fromId, final long toId) {
        // zip emits only once both lookups have emitted, pairing their results in a
        // RouteLocations.
        Observable<RouteLocations> observable = Observable.zip(
                routeInteractor.getLocation(fromId),
                routeInteractor.getLocation(toId),
                new Func2<Location, Location, RouteLocations>() {
                    @Override
                    public RouteLocations call(Location from, Location to) {
                        return new RouteLocations(from,to);
                    }
                }
        );
        this.addSubscription(observable.subscribe(new ObservablePresenter<RouteLocations>() {
            @Override
            public void onNext(RouteLocations data) {
                fromLocation = data.fromLocation;
                toLocation = data.toLocation;
                view.showRoute(fromLocation.name(), toLocation.name());
            }
        }));
    }

    @Override
    public void onDateClicked() {
        analytics.track(analyticsFactory.calendarOpenAction());
        view.showDatePicker(selectedDate);
    }

    @Override
    public void onSearchClicked() {
        // If the locations have not loaded, a search shows the server error instead of navigating.
        if (fromLocation == null || toLocation == null) {
            view.showServerError();
        } else {
            // The event receives both the first and the current date. For example, first 1000 and
            // current 5000 lets the factory work out a difference of 4000.
            analytics.track(analyticsFactory.dateDiffAction(initialDate,selectedDate));
            router.navigateTo(Screens.searchResultDetailsScreen(fromLocation.getId(), toLocation.getId(), selectedDate));
        }
    }

    @Override
    public void selectDate(long date) {
        selectedDate = date;
        // The first selected date is kept for the date difference event.
        if (initialDate == 0 ) {
            // A date of 0 does not count as set, so the next selection would replace it.
            initialDate = date;
        }
        view.setDate(date);
        analytics.track(analyticsFactory.calendarDateAction());
    }

    @Override
    public void onCancel() {
        analytics.track(analyticsFactory.closeAction());
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.track(analyticsFactory.viewAction());
    }

    /**
     * Holder that lets zip return both locations as a single value.
     */
    static class RouteLocations {
        final Location fromLocation;
        final Location toLocation;

        RouteLocations(Location from, Location to) {
            this.fromLocation = from;
            toLocation = to;
        }
    }
}
