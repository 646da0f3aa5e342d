/*
 * Presenter for the viewers screen. It combines a trip's viewer statistics with the trip record,
 * maps the statistics to row models, keeps them as a cache, and renders the list, the empty state
 * and the count title on the view. loadTrip must run first, because it stores the trip id that
 * refresh and navigation reuse. A non-empty cache changes behavior: loadTrip re-renders instead of
 * loading, and network or server errors go to the shared handler instead of to a full-screen empty
 * state.
 */
package belvario.carpool.ride.share.ui.viewer;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ProfileStat;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.trip.TripPointsInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripViewersEvents;
import belvario.carpool.ride.share.ui.viewer.mapper.ViewerMapper;
import belvario.carpool.ride.share.ui.viewer.model.ViewerViewModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

/**
 * Provides logic for viewers screen.
 */
public class ViewersPresenterImpl extends BasePresenter
        implements ViewersPresenter {
    final ViewersPresenter.ViewersView view;

    private final TripPointsInteractor viewersUseCase;
    private final TripRepository tripUseCase;
    private final Router navigator;
    private final TripViewersEvents analyticsFactory;
    private final AnalyticsTracker analytics;

    /**
     * Mapped rows from the latest emission; whether the list is empty decides loading, rendering
     * and error display.
     */
    private final List<ViewerViewModel> viewers;

    private final ViewerMapper viewersMapper;
    /**
     * Taken from the trip's passenger count, not from the size of viewers.
     */
    private int viewersCount;

    private long tripId;

    ViewersPresenterImpl(ViewersPresenter.ViewersView view,
                                TripPointsInteractor viewersInteractor,
                                TripRepository tripInteractor,
                                Router navigator,
                                ExceptionHandler errorHandler,
                                TripViewersEvents analyticsFactory,
                                AnalyticsTracker analytics) {
        super(errorHandler);
        this.view = view;
        viewersUseCase = viewersInteractor;
        tripUseCase = tripInteractor;
        this.navigator = navigator;
        viewers = new ArrayList<>();
        viewersMapper = new ViewerMapper();
        this.analyticsFactory = analyticsFactory;
        this.analytics = analytics;
    }

    /**
     * Replaces the whole cache on every emission and then renders, so the view always matches the
     * newest pair of inputs.
     */
    private void onDataLoaded(ViewersData data) {
        view.hideLoading();
        viewers.clear();
        viewers.addAll(viewersMapper.mapList(data.viewerList));
        viewersCount = data.viewersCount;
        render();
    }

    private void render() {
        if (viewers.isEmpty()) {
            view.showEmptyViewers();
        } else {
            view.showViewers(viewers);
        }
        // The count title is set even when the list is empty.
        view.showViewersCount(viewersCount);
    }

    private void loadViewers() {
        Observable<List<ProfileStat>> viewAction = viewersUseCase.observeTripPoints(tripId);

        Observable<TripRecord> tripInfo = tripUseCase.observeTrip(tripId);


        // combineLatest emits only after both sources have emitted once, then again whenever
        // either one emits, pairing the newest stats with the newest passenger count. For example,
        // a trip update on its own re-renders with the previous stats.
        Observable<ViewersData> dataObservable = rx.Observable
                .combineLatest(viewAction, tripInfo, new Func2<
                        List<ProfileStat>,
                        TripRecord,
                        ViewersData>() {
                    @Override
                    public ViewersData call(
                            List<ProfileStat> profileStats,
                            TripRecord tripRecord) {
                        return new ViewersData(profileStats, tripRecord.getPassengerCount());
                    }
                });
        ObservablePresenter<ViewersData> presenter =
                new ObservablePresenter<ViewersData>(
                        new ForwardingExceptionHandler(getErrorHandler()) {
                            @Override
                            public void onNetworkError(NetworkErrorException ex) {
                                if (viewers.isEmpty()) {
                                    view.showEmptyState(EmptyView.Type.NETWORK_ERROR);
                                } else {
                                    super.onNetworkError(ex);
                                }
                            }

                            @Override
                            public void onServerError(ServerErrorException ex) {
                                if (viewers.isEmpty()) {
                                    view.showEmptyState(EmptyView.Type.SERVER_ERROR);
                                } else {
                                    super.onServerError(ex);
                                }
                            }
                        }) {
                    @Override
                    protected void onErrorHook() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ViewersData data) {
                        onDataLoaded(data);
                    }
                };
        addSubscription(dataObservable.subscribe(presenter));
    }

    @Override
    public void navigateBack() {
        navigator.back();
    }

    @Override
    public void onViewerSelected(long viewerId) {
        // Ids of zero or below are ignored, so such rows open nothing; the profile screen also
        // receives the current trip id.
        if (viewerId > 0) {
            navigator.navigateTo(Screens.profileWithIdScreen(viewerId, tripId));
        }
    }

    @Override
    public void loadTrip(long tripId) {
        this.tripId = tripId;
        // The first load shows the progress bar; a later call with cached rows only redraws them
        // and starts no request.
        if (viewers.isEmpty()) {
            view.showLoading();
            loadViewers();
        } else {
            render();
        }
    }

    @Override
    public void onRefresh() {
        // Reuses the trip id stored by loadTrip and does not show the progress bar, since the
        // swipe spinner is already showing.
        loadViewers();
    }

    @Override
    public void onStart() {
        // Calls super first, then records the screen-view event; onStop mirrors this with the
        // close event.
        super.onStart();
        analytics.track(analyticsFactory.viewAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        analytics.track(analyticsFactory.closeAction());
    }

    /**
     * Pairs the raw stats with the passenger count for one combined emission.
     */
    static class ViewersData {
        private final List<ProfileStat> viewerList;
        private final int viewersCount;

        ViewersData(List<ProfileStat> viewerList,
                    int viewersCount) {
            this.viewersCount = viewersCount;
            this.viewerList = viewerList;
        }
    }
}
