/*
 * Presenter for the meet-point map screen, fetching the point by id through MeetPointSource once
 * per request. loadMeetPoint asks the view to create a map centred on the point, onMapReady draws
 * the point once the map exists, and openOnMap hands it to an external map app. Loading is
 * switched on in loadMeetPoint and off when the map is ready, when the point is null, or when map
 * setup fails. Each fetch is registered with addSubscription from BasePresenter. onStart picks the
 * screen title from the origin flag fixed at construction.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;

public class MeetPointMapPresenterImpl extends BasePresenter
        implements MeetPointMapPresenter {

    final MeetPointMapView view;
    private final MeetPointSource meetPointInteractor;
    private final boolean isOrigin;
    private final AnalyticsTracker analytics;
    private final JsFailFactory analyticsFactory;

    public MeetPointMapPresenterImpl(MeetPointMapView view,
                                     MeetPointSource meetPointInteractor,
                                     ExceptionHandler exceptionHandler,
                                     Boolean isOrigin,
                                     AnalyticsTracker analytics,
                                     JsFailFactory analyticsFactory) {
        super(exceptionHandler);
        this.view = view;
        this.meetPointInteractor = meetPointInteractor;
        // The Boolean is unboxed here, so a null isOrigin throws at construction.
        this.isOrigin = isOrigin;

        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    @Override
    public void onMapReady(String pointId) {
        // Loading is hidden as soon as the map exists, before the point is fetched again for
        // drawing.
        view.setLoading(false);
        addSubscription(
                meetPointInteractor
                        .getMeetPointById(pointId)
                        .subscribe(new ObservablePresenter<MeetPoint>() {
                            @Override
                            public void onNext(MeetPoint meetPoint) {
                                showMeetPointOnMap(meetPoint);
                            }

                            private void showMeetPointOnMap(MeetPoint meetPoint) {
                                // A null point draws nothing and leaves the map as it is.
                                if (meetPoint != null) {
                                    // Zoom 10 matches the zoom used when the map was created in
                                    // loadMeetPoint.
                                    view.showMeetPoint(meetPoint, 10);
                                }
                            }
                        }));
    }

    @Override
    public void openOnMap(String pointId) {
        addSubscription(
                meetPointInteractor
                        .getMeetPointById(pointId)
                        .subscribe(new ObservablePresenter<MeetPoint>() {
                            @Override
                            public void onNext(MeetPoint source) {
                                openPointOnMap(source);
                            }

                            private void openPointOnMap(MeetPoint meetPoint) {
                                // A null point means no external map is opened.
                                if (meetPoint != null) {
                                    view.openMap(meetPoint);
                                }
                            }
                        }));
    }

    @Override
    public void loadMeetPoint(String pointId) {
        // Loading stays on until onMapReady. If the point is null, the map is never created and
        // loading ends at once.
        view.setLoading(true);
        addSubscription(meetPointInteractor
                .getMeetPointById(pointId)
                .subscribe(new ObservablePresenter<MeetPoint>() {
                    @Override
                    public void onNext(MeetPoint meetPoint) {
                        showPointOnMap(meetPoint);
                    }

                    private void showPointOnMap(MeetPoint meetPoint) {
                        if (meetPoint != null) {
                            view.showMapFragment(meetPoint.getGeoSource(), 10);
                        } else {
                            view.setLoading(false);
                        }
                    }
                }));
    }

    @Override
    public void onMapInitializationFailed() {
        view.setLoading(false);
        // Besides ending the loading state, the failure is only recorded as an analytics event.
        analytics.track(analyticsFactory.jsFailed());
    }

    @Override
    public void onStart() {
        // onStart runs on each start of the view, so the title is set again each time the screen
        // returns.
        if (isOrigin) {
            view.showOriginTitle();
        } else {
            view.showDestinationTitle();
        }
    }
}
