/*
 * Loads the user's trips page by page from FareInteractor.estimateFares, keeps them in one list
 * and renders them through MyTripsView. A full reload fetches page 0 and replaces the list. Once
 * it completes, the requested action may open a share or repeat dialog once, and page requests
 * from onVisibleRange start flowing through pageSubject. Each page request records its offset,
 * pauses further requests, appends that page's trips and then resumes requests. Between onResume
 * and onPause a ride-count stream scrolls the list to the top, and row clicks become analytics
 * events plus navigation.
 */
package belvario.carpool.ride.share.ui.mytrips;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.MyTripsAction;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.AuthException;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.fare.FareInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DatesEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripActionFactory;
import belvario.carpool.ride.share.ui.mytrips.mapping.TripListMapper;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class MyTripsPresenterImpl extends BasePresenter implements MyTripsPresenter {

    /**
     * Bundle key under which dialogShown survives recreation.
     */
    private static final String EXTRA_IS_SHOWN = "is_dialog_shown";

    final MyTripsView view;
    private final FareInteractor fareInteractor;
    private final Router navigator;

    private final MyTripsAction action;
    private final TripCriteria criteria;

    private final long tripId;

    private final TripListMapper tripListMapper;

    /**
     * Accumulated trips of every page loaded since the last reload: page 0 replaces the list and
     * later pages append to it.
     */
    private final List<TripSummary> trips;

    /**
     * Carries page requests from onVisibleRange to the subscription that subscribeToPages last
     * made. As a publish subject it drops requests made while nothing is subscribed.
     */
    private final Subject<Page, Page> pageSubject;

    private Subscription tripSubscription;
    private Subscription pageSubscription;
    private Subscription rideCountSubscription;

    private AnalyticsTracker analytics;
    private TripActionFactory tripActionFactory;
    private DatesEventFactory datesEventFactory;

    /**
     * Set once the action's dialog has been shown, so that dialog appears at most once, even
     * across recreation.
     */
    private boolean dialogShown;

    private final RouterProvider tab;

    MyTripsPresenterImpl(MyTripsView view, FareInteractor fareInteractor, Router navigator, MyTripsAction action,
                         TripCriteria criteria, long tripId, ExceptionHandler exceptionHandler,
                         TripListMapper tripListMapper, AnalyticsTracker analytics, TripActionFactory tripActionFactory,
                         DatesEventFactory datesEventFactory, RouterProvider tab) {
        super(exceptionHandler);
        this.view = view;
        this.fareInteractor = fareInteractor;
        this.navigator = navigator;
        this.action = action;
        this.criteria = criteria;
        this.tripId = tripId;
        this.tripListMapper = tripListMapper;
        this.pageSubject = PublishSubject.create();
        this.analytics = analytics;
        this.tripActionFactory = tripActionFactory;
        this.datesEventFactory = datesEventFactory;
        trips = new ArrayList<>();
        this.tab = tab;
    }

    private void repeatTrip(long tripId, RepeatTripEventFactory.From from) {
        getNavigator().navigateTo(Screens.repeatTripScreen(tripId, tab, from));
    }

    /**
     * Error handler for trip loads that wraps the presenter's error handler. On an auth error it
     * drops the loaded trips and shows the empty state with the sign-in button.
     */
    private class AuthErrorSubscriber extends ForwardingExceptionHandler {

        AuthErrorSubscriber() {
            super(getErrorHandler());
        }

        @Override
        public void onAuthError(AuthException exception) {
            trips.clear();
            view.showEmptyStateWithAuth();
        }

    }

    private void subscribeToTrips() {
        // Each emitted ride count scrolls the list to the top; errors go to a NoOpErrorHandler.
        rideCountSubscription = fareInteractor.getRideCount().subscribe((rx.Observer) new ObservablePresenter(new NoOpErrorHandler()) {
            @Override
            public void onNext(Object o) {
                scrollToTop((Long) o);
            }

            public void scrollToTop(Long count) {
                view.scrollToTop();
            }
        });
        // Also kept in a field so that onPause can remove it.
        addSubscription(rideCountSubscription);
    }

    private void subscribeToPages() {
        // Each request arriving on pageSubject loads that page; errors go to
        // BasePresenter.ErrorAction.
        tripSubscription = pageSubject.subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onPage((Page) o);
            }

            public void onPage(Page page) {
                loadPage(page);
            }
        }, new BasePresenter.ErrorAction());
        addSubscription(tripSubscription);
    }

    private void cancelTripSubscription() {
        if (tripSubscription != null && !tripSubscription.isUnsubscribed()) {
            tripSubscription.unsubscribe();
        }
    }

    private void cancelPageSubscription() {
        if (pageSubscription != null && !pageSubscription.isUnsubscribed()) {
            pageSubscription.unsubscribe();
        }
    }

    private void unsubscribeFromTrips() {
        if (rideCountSubscription != null && !rideCountSubscription.isUnsubscribed()) {
            removeSubscription(rideCountSubscription);
        }
    }

    /**
     * Full reload. It stops page requests and any page load in progress, then resets lastOffset so
     * any visible range may request again. It fetches page 0 with TripsSubscriber, which replaces
     * the list, and page requests resume only when that load completes.
     */
    private void loadTrips() {
        cancelTripSubscription();
        cancelPageSubscription();
        lastOffset = -1;
        pageSubscription = fetchPage(Page.of(0)).subscribe((rx.Observer) new TripsSubscriber());
        addSubscription(pageSubscription);
    }

    private void loadPage(Page page) {
        // Recorded before the fetch, so repeated visible-range callbacks for the same last
        // position do not request this page again.
        lastOffset = page.getOffset();
        view.setListRefreshing();
        pageSubscription = fetchPage(page).subscribe((rx.Observer) new TripsPageSubscriber());
        addSubscription(pageSubscription);
        // Stop taking page requests until this page has been handled
        cancelTripSubscription();
    }

    private Observable<List<TripRecord>> fetchPage(Page page) {
        return fareInteractor.estimateFares(page);
    }

    private Router getNavigator() {
        return navigator;
    }

    private void cancelTrip(long id) {
        getNavigator().navigateTo(Screens.rideConfirmScreen(id));
    }

    /**
     * Handles a later page: it appends the page's trips, and on completion or on error it resumes
     * the page requests that loadPage paused.
     */
    private class TripsPageSubscriber extends ObservablePresenter {

        TripsPageSubscriber() {
            super(new AuthErrorSubscriber());
        }

        @Override
        public void onCompleted() {
            subscribeToPages();
        }

        @Override
        protected void onErrorHook() {
            view.hideLoading();
            subscribeToPages();
        }

        public void handleTrips(List<TripRecord> trips) {
            view.hideLoading();
            MyTripsPresenterImpl.this.trips.addAll(tripListMapper.mapTrips(trips));
            renderTrips();
        }

        @Override
        public void onNext(Object o) {
            handleTrips((List) o);
        }

    }

    /**
     * Handles page 0: it replaces the list, then on completion runs the requested action and
     * starts taking page requests. An error only hides loading, so page requests stay off until
     * the next loadTrips.
     */
    private class TripsSubscriber extends ObservablePresenter {

        TripsSubscriber() {
            super(new AuthErrorSubscriber());
        }

        @Override
        public void onCompleted() {
            handleAction();
            subscribeToPages();
        }

        @Override
        protected void onErrorHook() {
            view.hideLoading();
        }

        public void handleTrips(List<TripRecord> trips) {
            view.hideLoading();
            MyTripsPresenterImpl.this.trips.clear();
            MyTripsPresenterImpl.this.trips.addAll(tripListMapper.mapTrips(trips));
            renderTrips();
        }

        @Override
        public void onNext(Object o) {
            handleTrips((List) o);
        }

    }

    /**
     * Runs after every completed first page; since loadTrips runs on every resume, dialogShown is
     * what keeps the dialog from reopening.
     */
    private void handleAction() {
        switch (action) {
            case SHARE:
                showShareDialog();
                break;
            case REPEAT:
                showRepeatDialog();
                break;
            default:
                break;
        }
    }

    private void showShareDialog() {
        // The share dialog needs real criteria; with EMPTY it is skipped and dialogShown stays
        // false.
        if (criteria != TripCriteria.EMPTY && !dialogShown) {
            dialogShown = true;
            view.showShareTrip(criteria);
        }
    }

    private void showRepeatDialog() {
        if (!dialogShown) {
            dialogShown = true;
            analytics.track(datesEventFactory.viewAction());
            view.showRepeatTripDialog(tripId);
        }
    }

    private void renderTrips() {
        if (trips.isEmpty()) {
            view.showEmptyState();
            return;
        }

        view.showTrips(trips, findSelectedIndex());
    }

    /**
     * Returns the index of the first shared trip, or -1 if there is none; for example [not shared,
     * shared, shared] gives 1.
     */
    private int findSelectedIndex() {
        for (int i = 0; i < trips.size(); i++) {
            if (trips.get(i).isShared()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onLoadStarted() {
        loadTrips();
    }

    @Override
    public void onLoadFinished() {
        // Cached trips are shown at once instead of the spinner, and a full reload follows either
        // way.
        if (trips.isEmpty()) {
            view.showLoading();
        } else {
            renderTrips();
        }
        loadTrips();
    }

    @Override
    public void onAuthClicked() {
        analytics.track(tripActionFactory.auth());
        getNavigator().navigateTo(Screens.defaultAuthScreen());
    }

    @Override
    public void onRepeatTripConfirmed() {
        analytics.track(datesEventFactory.setDatesAction());
        repeatTrip(tripId, RepeatTripEventFactory.From.AFTER_CREATE);
    }

    @Override
    public void onRepeatTripCancelled() {
        analytics.track(datesEventFactory.closeAction());
    }

    @Override
    public void onTripToggled(long id, boolean cancel) {
        analytics.track(tripActionFactory.ratePassAction(cancel));
        cancelTrip(id);
    }

    @Override
    public void onTripSelected(TripSummary trip) {
        analytics.track(tripActionFactory.tripAction(trip.isShared()));
        Screen screen = Screens.tripInfoScreen(trip.getTripId(), trip.getPickupTime(), trip.getDropoffTime());
        getNavigator().navigateTo(screen);
    }

    /**
     * Offset of the last page requested; it is -1 after a reset, so any last position of 0 or more
     * passes the first check.
     */
    private int lastOffset = -1;

    @Override
    public void onVisibleRange(int first, int last) {
        // Request a page only for an offset past the last one requested
        if (last > lastOffset && first >= last - 3) {
            // The second check needs the first visible position to be within 3 of the last. For
            // example, with lastOffset 20, a range of 19 to 22 requests Page.of(22), while a range
            // of 15 to 22 requests nothing.
            pageSubject.onNext(Page.of(last));
        }
    }

    @Override
    public void onTripRated(long id, long xid, boolean full) {
        analytics.track(tripActionFactory.passengerAction(full));
        getNavigator().navigateTo(Screens.profileWithIdScreen(id, xid));
    }

    @Override
    public void onTripArchived(long tripId, boolean archived) {
        analytics.track(tripActionFactory.rateDriverAction(archived));
        cancelTrip(tripId);
    }

    @Override
    public void onTripRepeated(long id, boolean repeat) {
        analytics.track(tripActionFactory.copyAction(repeat));
        repeatTrip(id, RepeatTripEventFactory.From.MY_TRIPS);
    }

    @Override
    public void onWarningsReceived(String driver, List<String> phones) {
        view.showWarnings(driver, phones);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restores dialogShown after recreation; on a fresh start it stays false.
        if (bundle != null) {
            dialogShown = bundle.getBoolean(EXTRA_IS_SHOWN);
        }
    }

    @Override
    public void onPause() {
        // Stops reacting to ride counts while paused; onResume subscribes again.
        unsubscribeFromTrips();
    }

    @Override
    public void onResume() {
        subscribeToTrips();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(EXTRA_IS_SHOWN, dialogShown);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTripRated(long tripId, long driverId, long emitterId) {
        // Called from rows with a long third value, as distinct from the boolean overload that
        // opens a profile.
        getNavigator().navigateTo(Screens.searchResultWithTripsScreen(tripId, driverId, emitterId));
    }
}
