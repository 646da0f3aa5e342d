/*
 * Drives the route step of trip creation. It turns view requests into calls on
 * CreateTripPointsInteractor, maps each emitted TripPointsData to a Route through the
 * TripPointsMapper, and pushes the results back to the view. Every stream is registered with
 * addSubscription. Most route updates end in showRoute, which also re-subscribes to whether a from
 * location is set; location changes and time-slot requests add a checkTimeSlots subscription.
 * onResume watches the stored route and the current location, and prefills the from point when
 * isPointSelected emits true for it. Ids and dates are saved to a Bundle and replayed through
 * restoreState, where Long.MIN_VALUE stands for an absent date.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.route;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPointsInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapper;
import belvario.carpool.ride.share.ui.createtrip.model.Route;
import belvario.carpool.ride.share.util.ErrorHandler;

import java.util.Calendar;

import rx.Observable;
import rx.functions.Actions;

public class FirstStepPresenterImpl<View extends FirstStepPresenter.FirstStepView>
        extends BasePresenter
        implements FirstStepPresenter {

    /**
     * Package-visible, and every view callback in this class goes through this field.
     */
    final View view;

    /**
     * Holds the route state that most methods here read or change; its streams emit
     * TripPointsData, Booleans or TimeCheck values.
     */
    final CreateTripPointsInteractor interactor;

    /**
     * Used only by loadTimeSlots.
     */
    private final TimeSlotProvider timeInteractor;

    /**
     * Resolves saved ids to Locations and supplies the current location in onResume.
     */
    private final LocationInteractor pointsInteractor;

    private final AnalyticsTracker analytics;

    private final RoutePointEvents analyticsFactory;

    /**
     * Applied with map to turn each emitted TripPointsData into the Route the view shows.
     */
    private final TripPointsMapper scheduler;

    /**
     * The LOCATION_SUGGEST metric is started here only, in the two location-request methods.
     */
    private final PerformanceMonitor performance;

    public FirstStepPresenterImpl(View view, CreateTripPointsInteractor interactor,
            TimeSlotProvider timeInteractor,
            LocationInteractor pointsInteractor, AnalyticsTracker analytics,
            RoutePointEvents analyticsFactory,
            ExceptionHandler exceptionHandler, TripPointsMapper scheduler,
            PerformanceMonitor performance) {
        super(exceptionHandler);
        this.view = view;
        this.interactor = interactor;
        this.timeInteractor = timeInteractor;
        this.pointsInteractor = pointsInteractor;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.scheduler = scheduler;
        this.performance = performance;
    }

    @Override
    public void onRetry() {
        analytics.track(
                analyticsFactory.retry());
        // Records the retry event, then reruns the same to-location and time checks as the
        // continue action.
        onNewTripRequested();
    }

    public View getView() {
        return view;
    }

    /**
     * Streams the stored route from resetPoints and shows it. hasRoute answers false for a null
     * route. The value reaching ax is cast to Route, not TripPointsData, after the step that takes the
     * TripPointsMapper.
     */
    protected void observeRouteChanges() {
        // Called from onResume, so each resume adds another subscription to this stream.
        addSubscription(
                interactor.resetPoints()
                        .filter(new rx.functions.Func1() {
                            @Override
                            public Object call(Object o) {
                                return hasRoute((TripPointsData) o);
                            }

                            public Boolean hasRoute(TripPointsData route) {
                                return route != null;
                            }
                        })
                        .map(scheduler)
                        .subscribe((rx.Observer) new ObservablePresenter() {
                            @Override
                            public void onNext(Object o) {
                                onRoute((Route) o);
                            }

                            public void onRoute(Route route) {
                                showRouteOnly(route);
                            }
                        })
                );

    }

    public PerformanceMonitor getPerformance() {
        return performance;
    }

    public void checkTimeSlots() {

        // Emissions are ignored by Actions.empty and only errors reach the ErrorHandler, so this
        // call's only effect is subscribing to observeTripRequest.
        addSubscription(
                interactor.observeTripRequest()
                        .subscribe(Actions.empty(), new ErrorHandler())
        );
    }

    @Override
    public void onPointsChanged(long fromId, long toId, long startDate, long endDate,
            long tripTime) {
        // Updates the points and times, hands the result to replacePointsState, and displays what
        // that emits.
        addSubscription(
                interactor.updatePointsWithTime(fromId, toId, startDate, endDate, tripTime)
                        .flatMap(new rx.functions.Func1() {
                            @Override
                            public Object call(Object o) {
                                return replaceRoute((TripPointsData) o);
                            }

                            public Observable<TripPointsData> replaceRoute(TripPointsData route) {
                                return interactor.replacePointsState(route);
                            }
                        })
                        .map(scheduler)
                        .subscribe((rx.Observer) new ObservablePresenter() {
                            @Override
                            public void onNext(Object o) {
                                onRoute((Route) o);
                            }

                            public void onRoute(Route route) {
                                showRoute(route);
                                // Long.MIN_VALUE marks a missing date. With startDate 1000 and
                                // endDate Long.MIN_VALUE, the time slots for 1000 are loaded. A
                                // set endDate or a missing startDate skips the load.
                                if (endDate == Long.MIN_VALUE && startDate != Long.MIN_VALUE) {
                                    loadTimeSlots(startDate);
                                }
                            }
                        })
        );
    }

    /**
     * Hook for the stored-route stream; a subclass can override it to change how the route is
     * redisplayed.
     */
    protected void showRouteOnly(Route route) {
        showRoute(route);
    }

    /**
     * Used after from or to location changes and time-slot requests; each call adds another
     * checkTimeSlots subscription.
     */
    protected void showRouteAndCheckTimes(Route route) {
        showRoute(route);
        checkTimeSlots();
    }

    @Override
    public void onFromIdRestored(long fromId) {
        // Resolves the saved id to a Location and applies it as the from point, which redisplays
        // the route and runs checkTimeSlots.
        addSubscription(
                pointsInteractor.getLocation(fromId)
                        .subscribe((rx.Observer) new ObservablePresenter() {
                            @Override
                            public void onNext(Object o) {
                                onLocation((Location) o);
                            }

                            public void onLocation(Location location) {
                                setFromLocation(location);
                            }
                        })
        );
    }

    @Override
    public void onToIdRestored(long toId) {
        // Same as the from case, but the restored Location becomes the to point.
        addSubscription(
                pointsInteractor.getLocation(toId)
                        .subscribe((rx.Observer) new ObservablePresenter() {
                            @Override
                            public void onNext(Object o) {
                                onLocation((Location) o);
                            }

                            public void onLocation(Location location) {
                                setToLocation(location);
                            }
                        })
        );
    }

    @Override
    public void onDepartureDateSelected(long selectedDate) {
        // Passes the picked departure date to selectToPoint and shows the resulting route through
        // the showRouteAndSetDate hook.
        addSubscription(interactor.selectToPoint(selectedDate)
                .map(scheduler)
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onRoute((Route) o);
                    }

                    public void onRoute(Route route) {
                        showRouteAndSetDate(route);
                    }
                }));
    }

    @Override
    public void onReturnDateSelected(long selectedDate) {
        // Passes the picked return date to selectReturnPoint and shows the resulting route.
        addSubscription(interactor.selectReturnPoint(selectedDate)
                .map(scheduler)
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onRoute((Route) o);
                    }

                    public void onRoute(Route route) {
                        showRoute(route);
                    }
                }));

    }

    /**
     * Hook used only after a departure date is picked; here it does no more than showRoute.
     */
    protected void showRouteAndSetDate(Route route) {
        showRoute(route);
    }

    @Override
    public void onResume() {

        // Each resume re-subscribes to the stored route, so the view is redrawn from whatever
        // route the interactor holds.
        observeRouteChanges();

        // Observe changes of current location
        addSubscription(
                pointsInteractor.getCurrentLocation()
                        .subscribe((rx.Observer) new LocationSubscriber())
        );
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Values are written only when resetPoints emits. start_date is tied to having a first
        // stop and return_date to having a last stop, so a route with only a first stop saves
        // fromId and start_date.
        addSubscription(
                interactor.resetPoints()
                        .subscribe((rx.Observer) new ObservablePresenter() {
                            @Override
                            public void onNext(Object o) {
                                onTripRoute((TripPointsData) o);
                            }

                            public void onTripRoute(TripPointsData currentRoute) {

                                TripPoint from = currentRoute.getFirstStop();
                                if (from != null) {
                                    bundle.putLong("fromId", from.getLocation().getId());
                                }

                                TripPoint to = currentRoute.getLastStop();
                                if (to != null) {
                                    bundle.putLong("toId", to.getLocation().getId());
                                }

                                if (from != null) {
                                    bundle.putLong("start_date", currentRoute.getStartTime());
                                }

                                if (to != null) {
                                    bundle.putLong("return_date", currentRoute.getEndTime());
                                }
                            }
                        })
        );
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void restoreState(Bundle bundle) {

        // With no bundle, nothing is restored and no subscription is made.
        if (bundle == null) {
            return;
        }

        // Missing ids read as 0, Bundle.getLong's default. Missing dates read as Long.MIN_VALUE,
        // the same no-date value that onPointsChanged checks.
        long fromId = bundle.getLong("fromId");
        long toId = bundle.getLong("toId");
        long startDate = bundle.getLong("start_date", Long.MIN_VALUE);
        long endDate = bundle.getLong("return_date", Long.MIN_VALUE);

        // Same update-then-replace chain as onPointsChanged, but without a trip time and without
        // loading time slots.
        addSubscription(
                interactor.updatePoints(fromId, toId, startDate, endDate)
                        .flatMap(new rx.functions.Func1() {
                            @Override
                            public Object call(Object o) {
                                return replaceRoute((TripPointsData) o);
                            }

                            public Observable<TripPointsData> replaceRoute(TripPointsData route) {
                                return interactor.replacePointsState(route);
                            }
                        })
                        .map(scheduler)
                        .subscribe((rx.Observer) new ObservablePresenter() {
                            @Override
                            public void onNext(Object o) {
                                onRoute((Route) o);
                            }

                            public void onRoute(Route route) {
                                showRoute(route);
                            }
                        })
        );

    }

    @Override
    public void onDepartureDateRequested() {

        // Logs the field action, then opens the picker once resetPoints emits the current route.
        analytics.logEvent(
                analyticsFactory.fieldAction("date"));

        addSubscription(interactor.resetPoints()
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onTripRoute((TripPointsData) o);
                    }

                    public void onTripRoute(TripPointsData route) {
                        // The picker starts at the stored start time, and its minimum is the
                        // current moment.
                        view.showDepartureDatePicker(route.getStartTime(),
                                Calendar.getInstance().getTimeInMillis());
                    }
                }));
    }

    @Override
    public void onReturnDateRequested() {

        analytics.logEvent(
                analyticsFactory.fieldAction("returndate"));

        addSubscription(interactor.resetPoints()
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onTripRoute((TripPointsData) o);
                    }

                    public void onTripRoute(TripPointsData route) {
                        // The minimum is the later of the departure time and now. With departure
                        // two days ahead, nothing before that departure can be picked; with a
                        // departure already past, the minimum falls back to now.
                        view.showReturnDatePicker(route.getEndTime(),
                                Math.max(route.getStartTime(),
                                        Calendar.getInstance().getTimeInMillis()));
                    }
                }));

    }

    @Override
    public void loadReturnTimes() {
        // Calls selectReturnPoint with Long.MIN_VALUE, the no-date value used across this class,
        // and shows the resulting route.
        addSubscription(interactor.selectReturnPoint(Long.MIN_VALUE)
                .map(scheduler)
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onRoute((Route) o);
                    }

                    public void onRoute(Route route) {
                        showRoute(route);
                    }
                }));
    }

    @Override
    public void onTimeSlotsRequested() {

        analytics.track(
                analyticsFactory.swap());

        // Reads the current points state, shows it, and then starts checkTimeSlots through
        // showRouteAndCheckTimes.
        addSubscription(interactor.observePointsState()
                .map(scheduler)
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onRoute((Route) o);
                    }

                    public void onRoute(Route route) {
                        showRouteAndCheckTimes(route);
                    }
                }));
    }

    final void loadTimeSlots(long selectedDate) {

        // The second argument is Long.MIN_VALUE, the no-date value; each emitted slot's time and
        // minute interval become the view's defaults.
        addSubscription(timeInteractor.getTimeSlots(selectedDate, Long.MIN_VALUE)
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onTimeSlot((TimeSlotProvider.TimeSlot) o);
                    }

                    public void onTimeSlot(TimeSlotProvider.TimeSlot timeSlot) {
                        view.showTimeSlots(timeSlot.getTime(), timeSlot.getMinuteInterval());
                    }
                }));
    }

    @Override
    public void onFromLocationRequested() {

        analytics.logEvent(
                analyticsFactory.fieldAction("from"));

        // Starts timing location suggestions before the search screen is opened.
        performance.startMetric(Metric.LOCATION_SUGGEST);

        addSubscription(interactor.resetPoints()
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onTripRoute((TripPointsData) o);
                    }

                    public void onTripRoute(TripPointsData route) {
                        // Passes the last stop's location id, or -1 when there is none, as
                        // lastUsedLocation for the from search.
                        view.openFromLocationSearch(
                                (route.getLastStop() != null)
                                        ? route.getLastStop().getLocation().getId()
                                        : -1L);
                    }
                }));
    }

    @Override
    public void onToLocationRequested() {

        analytics.logEvent(
                analyticsFactory.fieldAction("to"));

        performance.startMetric(Metric.LOCATION_SUGGEST);

        addSubscription(interactor.resetPoints()
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onTripRoute((TripPointsData) o);
                    }

                    public void onTripRoute(TripPointsData route) {
                        // Mirror of the from case: the to search receives the first stop's
                        // location id, or -1 when there is no first stop.
                        view.openToLocationSearch(
                                (route.getFirstStop() != null)
                                        ? route.getFirstStop().getLocation().getId()
                                        : -1L);
                    }
                }));
    }

    @Override
    public void onNewTripRequested() {

        analytics.track(
                analyticsFactory.next());

        // Time checks run only when a to location is set; otherwise the view is asked to require
        // one.
        addSubscription(interactor.observeHasToLocation()
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onHasToLocation((Boolean) o);
                    }

                    public void onHasToLocation(Boolean hasToLocation) {
                        if (hasToLocation) {
                            // A new time-check subscription is added each time
                            // observeHasToLocation emits true.
                            addSubscription(
                                    interactor.observeTimeCheck()
                                            .subscribe(new rx.functions.Action1() {

                                                @Override
                                                public void call(Object o) {
                                                    onTimeCheck((CreateTripPointsInteractor.TimeCheck) o);
                                                }

                                                public void onTimeCheck
                                                        (CreateTripPointsInteractor.TimeCheck timeCheck) {
                                                    // Any TimeCheck value other than the two error cases
                                                    // counts as passed.
                                                    switch (timeCheck) {
                                                        case DATE_LESS_THAN_CURRENT:
                                                            view.showDateInPastError();
                                                            break;
                                                        case RETURN_DATE_LESS_THAN_DEPARTURE:
                                                            view.showReturnBeforeDepartureError();
                                                            break;
                                                        default:
                                                            view.showTimeCheckPassed();
                                                    }
                                                }

                                            }, new LocationSubscriber())
                            );

                        } else {
                            view.showToLocationRequired();
                        }
                    }
                }));
    }

    /**
     * Stores the suggestion as the from point and shows the result with a time-slot check; used on
     * restore and by the current-location prefill.
     */
    final void setFromLocation(Location suggestion) {
        addSubscription(interactor.setFromLocation(suggestion)
                .map(scheduler)
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onRoute((Route) o);
                    }

                    public void onRoute(Route route) {
                        showRouteAndCheckTimes(route);
                    }
                }));
    }

    /**
     * Stores the suggestion as the to point; used when the to id is restored.
     */
    final void setToLocation(Location suggestion) {
        addSubscription(interactor.setToLocation(suggestion)
                .map(scheduler)
                .subscribe((rx.Observer) new ObservablePresenter() {
                    @Override
                    public void onNext(Object o) {
                        onRoute((Route) o);
                    }

                    public void onRoute(Route route) {
                        showRouteAndCheckTimes(route);
                    }
                }));
    }

    /**
     * Handles current-location emissions. Each location is checked with isPointSelected; when that
     * emits true, the location becomes the from point and the prefillFrom event is tracked. Errors
     * in both streams go to a NoOpErrorHandler instead of the handler given to the presenter.
     */
    private class LocationSubscriber extends ObservablePresenter {

        LocationSubscriber() {
            super(new NoOpErrorHandler());
        }

        @Override
        public void onNext(Object o) {
            onLocationSelected((Location) o);
        }

        public void onLocationSelected(final Location suggestion) {
            super.onNext(suggestion);

            addSubscription(
                    interactor.isPointSelected(suggestion.getId())
                            .subscribe((rx.Observer) new ObservablePresenter(new NoOpErrorHandler()) {
                                public void onPointSelected(Boolean firstSelected) {
                                    if (firstSelected) {
                                        setFromLocation(suggestion);

                                        analytics.track(
                                                analyticsFactory.prefillFrom());
                                    }
                                }

                                @Override
                                public void onNext(Object o) {
                                    onPointSelected((Boolean) o);
                                }
                            })
            );
        }
    }

    /**
     * Every route display re-subscribes to observeHasFromLocation, so the from-field state on the
     * view follows the interactor after each update.
     */
    protected void showRoute(Route route) {
        view.showRoute(route);
        observeDateErrors();
    }

    private void observeDateErrors() {
        addSubscription(interactor.observeHasFromLocation()
                .subscribe((rx.Observer) new ObservablePresenter() {

                    public void onHasFromLocation(Boolean selected) {
                        view.setFromLocationSelected(selected);
                    }


                    @Override
                    protected void onErrorHook() {
                        view.setFromLocationSelected(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        onHasFromLocation((Boolean) o);
                    }
                }));
    }
}
