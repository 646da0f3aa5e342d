/*
 * Drives the meet-point step of trip creation. It caches suggested meet points, filters them
 * against the route, and handles adding, removing and picking start, end and intermediate points.
 * Each action subscribes an interactor stream to a callback class in this package. That class
 * calls back into this presenter's package-visible fields and methods, such as showRoute,
 * showSuggestions, checkTimeSlots and addMeetPoint. Route redraws from the base class lead to
 * refreshMeetPoints and then fetchSuggestions, which queries only while the cache is empty.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import android.os.Bundle;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.MeetPointsDisplayMode;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDataInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenterImpl;
import belvario.carpool.ride.share.ui.createtrip.mapper.LocationMapper;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapper;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;
import belvario.carpool.ride.share.ui.createtrip.model.Route;
import belvario.carpool.ride.share.util.CurrencyFormatter;
import belvario.carpool.ride.share.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class SuggestedMeetPointPresenter extends FirstStepPresenterImpl<EditTripPointsView.RoutePresenter> implements EditTripPointsView {

    /**
     * Cached suggestions shared with the callbacks; an empty list is what lets fetchSuggestions
     * query again. It is created as an ArrayList, so the cast in onSaveInstanceState holds.
     */
    protected final List<Meetpoint> suggestedPoints = new ArrayList<>();

    private final LocationInteractor locationInteractor;
    private final MeetPointsConfig remoteConfig;

    final CreateTripDataInteractor tripInteractor;

    final DateFormatter dateFormatter;
    final ResourceProvider resources;
    final CurrencyFormatter distanceFormatter;

    final AnalyticsTracker analytics;
    final RoutePointEvents analyticsFactory;

    /**
     * Passed to Observable.map so that the interactor's results reach the Route callbacks as a
     * Route.
     */
    final TripPointsMapper uiScheduler;
    final LocationMapper pointMapper;

    /**
     * Id of the intermediate stop whose map setArrivalTime opened; -1 means none, and
     * showStopPoint does nothing while the id is negative.
     */
    private long selectedIntermediateId = -1;

    public SuggestedMeetPointPresenter(EditTripPointsView.RoutePresenter view, CreateTripDataInteractor tripInteractor,
                                       LocationInteractor locationInteractor, ResourceProvider resources, AnalyticsTracker analytics,
                                       RoutePointEvents analyticsFactory, ExceptionHandler exceptionHandler, MeetPointsConfig remoteConfig,
                                       DateFormatter dateFormatter, TripPointsMapper uiScheduler, LocationMapper pointMapper,
                                       TimeSlotProvider timeSlotProvider, CurrencyFormatter distanceFormatter, PerformanceMonitor performance) {
        super(view, tripInteractor, timeSlotProvider, locationInteractor, analytics, analyticsFactory, exceptionHandler, uiScheduler, performance);

        this.tripInteractor = tripInteractor;
        this.locationInteractor = locationInteractor;

        this.resources = resources;

        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;

        this.remoteConfig = remoteConfig;

        this.dateFormatter = dateFormatter;
        this.pointMapper = pointMapper;
        this.uiScheduler = uiScheduler;

        this.distanceFormatter = distanceFormatter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A null bundle means a fresh start; otherwise the cache and the intermediate id are
        // restored, so fetchSuggestions can skip the reload.
        if (bundle != null) {
            selectedIntermediateId = bundle.getLong("extra_selected_inter_id");

            List<Meetpoint> restored = bundle.getParcelableArrayList("extra_suggest");
            if (restored != null) {
                suggestedPoints.clear();
                suggestedPoints.addAll(restored);
            }
        }

        // Route observation starts only after this check emits, through OnCreateCallback and
        // onPrerequisiteChecked.
        addSubscription(tripInteractor.observeIsValid()
                .subscribe(new OnCreateCallback(this)));
    }

    /**
     * The value is not read; any emission starts route observation.
     */
    protected void onPrerequisiteChecked(Boolean isValid) {
        observeRouteChanges();
    }

    @Override
    public void setTimeRange(int start, int end) {
        analytics.logEvent(analyticsFactory.pointsSwap());

        addSubscription(tripInteractor.setCapacity(start, end)
                .subscribe(new RangeChangedCallback(this, start, end)));
    }

    @Override
    public void onResume() {
        // Clears the note first, so the old summary is not shown until OnResumeCallback builds the
        // new one.
        getView().onNoteChanged("");

        addSubscription(tripInteractor.observeTripStep()
                .subscribe(new OnResumeCallback(this)));
    }

    private void updateDisplayMode() {
        // Both options are on for every display mode except NONE.
        boolean enabled = remoteConfig.getMeetPointsDisplayMode() != MeetPointsDisplayMode.NONE;
        getView().setOptions(enabled, enabled);
    }

    private String getDisplayModeName() {
        // Locale.ROOT keeps the lower-cased analytics value the same under every device locale.
        return remoteConfig.getMeetPointsDisplayMode().name().toLowerCase(Locale.ROOT);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelableArrayList("extra_suggest",
                (ArrayList<? extends Parcelable>) suggestedPoints);
        bundle.putLong("extra_selected_inter_id", selectedIntermediateId);

        super.onSaveInstanceState(bundle);
    }

    private void reloadSuggestions() {
        // True means the loaded locations are also written as the trip route.
        refreshMeetPoints(true);
    }

    @Override
    protected void showRoute(Route route) {
        super.showRoute(route);

        // After the base class draws the route, the cached suggestions are filtered against it
        // again.
        showSuggestions(suggestedPoints);
    }

    @Override
    protected void showRouteAndCheckTimes(Route route) {
        super.showRouteAndCheckTimes(route);

        // Clearing first makes fetchSuggestions query, since it returns early on a non-empty
        // cache.
        suggestedPoints.clear();
        reloadSuggestions();
    }

    @Override
    protected void showRouteAndSetDate(Route route) {
        super.showRouteAndSetDate(route);

        // No clear here, so suggestions are reloaded only if the cache is already empty.
        reloadSuggestions();
    }

    @Override
    protected void showRouteOnly(Route route) {
        super.showRouteOnly(route);

        // False refreshes suggestions without writing them back as the trip route.
        refreshMeetPoints(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        updateDisplayMode();
    }

    @Override
    public void addTripPoint(Meetpoint meetpoint) {
        // A manual add uses pointAdd for success and pointAddMax for a blocked add.
        addMeetPoint(meetpoint, analyticsFactory.pointAdd(), analyticsFactory.pointAddMax());
    }

    @Override
    public void removeTripPoint(Meetpoint meetpoint) {
        analytics.logEvent(analyticsFactory.pointCancel());

        // The returned route goes to RemoveSuggestionCallback, which also deselects the point.
        addSubscription(tripInteractor.selectFromPoint(meetpoint.getId())
                .map(uiScheduler)
                .subscribe(new RemoveSuggestionCallback(this, meetpoint)));
    }

    @Override
    public void setDepartureTime(long id) {
        // Converts the loaded location into a meet point view model
        final Func1 function = new Func1() {
            // Func1 is raw, so call casts the emitted value to Location and wraps the built meet
            // point in a one-item Observable for flatMap.
            @Override
            public Object call(Object o) {
                return toMeetpoint((Location) o);
            }

            public Observable<Meetpoint> toMeetpoint(Location location) {
                return Observable.just(Meetpoint.create(location.getId(), location.name(),
                        location.isVerified(), location.getMapProvider()));
            }
        };

        addSubscription(locationInteractor.getLocation(id)
                .flatMap(function)
                .subscribe((rx.Observer) new LocationSelectedCallback(this)));
    }

    @Override
    public void setArrivalTime(long id) {
        // All three map openers log addPoi with their own point kind and the display mode, start
        // the suggested meet point metric and tell the view to load the route before subscribing.
        analytics.logEvent(analyticsFactory.addPoi("intermediate", getDisplayModeName()));
        getPerformance().startMetric(Metric.SUGGESTED_MEET_POINT);
        getView().loadRoute();

        // Stored before the config arrives, so a later showStopPoint targets this stop.
        selectedIntermediateId = id;
        addSubscription(tripInteractor.selectCar(id)
                .subscribe(new IntermediatePointCallback(this)));
    }

    @Override
    public void showEmptyState() {
        analytics.logEvent(analyticsFactory.addPoi("start", getDisplayModeName()));
        getPerformance().startMetric(Metric.SUGGESTED_MEET_POINT);
        getView().loadRoute();

        addSubscription(tripInteractor.observeCars()
                .subscribe(new StartPointCallback(this)));
    }

    @Override
    public void showError() {
        analytics.logEvent(analyticsFactory.addPoi("end", getDisplayModeName()));
        getPerformance().startMetric(Metric.SUGGESTED_MEET_POINT);
        getView().loadRoute();

        addSubscription(tripInteractor.observeReturnCars()
                .subscribe(new EndPointCallback(this)));
    }

    protected void refreshMeetPoints(boolean updateRoute) {
        addSubscription(tripInteractor.observeHasToLocation()
                .subscribe(new RefreshCallback(this, updateRoute)));
    }

    final void fetchSuggestions(boolean updateRoute) {
        // A non-empty cache counts as current. For example, after state is restored with three
        // suggestions, no query is made until something clears the list.
        if (!suggestedPoints.isEmpty()) {
            return;
        }

        addSubscription(tripInteractor.observeRoute()
                .subscribe(new LoadPointsCallback(this, updateRoute)));
    }

    final void showSuggestions(List<Meetpoint> points) {
        // The route's points are fetched again, and the given list is filtered against its middle
        // stops before it reaches the view.
        addSubscription(tripInteractor.resetPoints()
                .subscribe(new FilterSuggestionsCallback(this, points)));
    }

    @Override
    public void showDeparturePoint(MeetPoint point) {
        addSubscription(tripInteractor.addMeetPoint(point)
                .map(uiScheduler)
                .subscribe(new StartChosenCallback(this)));
    }

    @Override
    public void showArrivalPoint(MeetPoint point) {
        addSubscription(tripInteractor.removeMeetPoint(point)
                .map(uiScheduler)
                .subscribe(new EndChosenCallback(this)));
    }

    @Override
    public void showStopPoint(MeetPoint point) {
        // Skipped while no intermediate stop has been chosen, as with the -1 default.
        if (selectedIntermediateId >= 0) {
            addSubscription(tripInteractor.setMeetPoint(selectedIntermediateId, point)
                    .map(uiScheduler)
                    .subscribe(new IntermediateChosenCallback(this)));
        }
    }

    @Override
    public void hideProgress() {
        addSubscription(tripInteractor.observePointsLimit()
                .subscribe(new RequestMeetPointsCallback(this)));
    }

    protected void addMeetPoint(Meetpoint point, AnalyticsEvent success, AnalyticsEvent failure) {
        // The order swaps here: the callback takes failure as its first event, logged when the
        // stop limit blocks the add, and success as its second, logged after the location is
        // stored. A true check result stops the chain with a message showing the point's name.
        addSubscription(tripInteractor.isLocationAllowed(pointMapper.toLocation(point))
                .subscribe(new AddMeetPointCallback(this, point, failure, success)));
    }

}
