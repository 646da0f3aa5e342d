/*
 * Presenter for the suggested meet point list. loadSuggestions shows loading, subscribes to the
 * interactor and, on success, caches the list, shows it and stops the suggestion performance
 * metric. The current location and the chosen points are sent to analytics with a list position
 * before being shown. Current location counts as position 0. Suggestions are numbered from 1 by
 * their index in the last loaded list, so selectMeetPoint depends on the cached list from an
 * earlier successful load.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.meetpoint.RideMeetPoints;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ChooseEvents;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;

import java.util.ArrayList;
import java.util.List;

public class SuggestedMeetPointsPresenter extends BasePresenter implements MeetPointView {

    final MeetPointUi view;
    private final RideMeetPoints interactor;
    private final AnalyticsTracker analytics;
    private final ChooseEvents analyticsFactory;
    /**
     * Copy of the last successfully loaded suggestions. It stays the same final list, whose
     * contents are replaced, and selectMeetPoint looks up positions in it. It is empty until the
     * first load succeeds.
     */
    final List<MeetPoint> meetPoints;
    final PerformanceMonitor performanceMonitor;

    SuggestedMeetPointsPresenter(MeetPointUi view,
                        RideMeetPoints interactor,
                        ExceptionHandler exceptionHandler,
                        AnalyticsTracker analytics,
                        ChooseEvents analyticsFactory,
                        PerformanceMonitor performanceMonitor) {
        super(exceptionHandler);
        this.view = view;
        this.interactor = interactor;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.meetPoints = new ArrayList<>();
        this.performanceMonitor = performanceMonitor;
    }

    @Override
    public void useCurrentLocation() {
        // Current location is tracked as position 0 and as not recent.
        analytics.track(analyticsFactory.chooseItem(0, false));
        view.showCurrentLocationSelected();
    }

    @Override
    public void loadSuggestions(long timeOfDeparture) {
        view.showLoading();
        // The subscription is registered with the base presenter rather than kept here.
        addSubscription(interactor.getMeetPoints(timeOfDeparture)
                .subscribe(new Presenter<List<MeetPoint>>() {
                    @Override
                    protected void onErrorHook() {
                        // Only the spinner is cleared on error. The old list and the performance
                        // metric are left as they are.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuggestionsLoaded(List<MeetPoint> meetPoints) {
                        // Clear then addAll keeps the same list instance and drops suggestions
                        // from any earlier load.
                        SuggestedMeetPointsPresenter.this.meetPoints.clear();
                        SuggestedMeetPointsPresenter.this.meetPoints.addAll(meetPoints);
                        view.hideLoading();
                        view.showMeetPoints(meetPoints);
                        // The metric is stopped only after a successful load is displayed.
                        performanceMonitor.stopMetric(Metric.SUGGESTED_MEET_POINT);
                    }
                }));
    }

    @Override
    public void selectMeetPoint(MeetPoint meetPoint) {
        // Positions are shifted by one so that the first suggestion (index 0) tracks as 1. indexOf
        // gives -1 for a point not in the last loaded list, which tracks as position 0. The flag
        // is true only for RECENT suggestions.
        analytics.track(analyticsFactory.chooseItem(meetPoints.indexOf(meetPoint)+1, meetPoint.getSuggestType() == MeetPoint.SuggestType.RECENT));
        view.showSelectedMeetPoint(meetPoint);
    }

    /**
     * Subscriber for the suggestion list: each loaded list goes to onSuggestionsLoaded, errors go
     * through the presenter's error handling and its hook.
     */
    abstract class Presenter<T> extends ObservablePresenter<T> {

        @Override
        public void onNext(T data) {
            onSuggestionsLoaded(data);
        }

        public abstract void onSuggestionsLoaded(T data);
    }
}
