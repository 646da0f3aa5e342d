/*
 * Drives the location permission flow for a permission screen. A request logs a view event, then
 * subscribes to the gateway's permission results. Each result is mapped to a view action:
 * settings, denied, or granted. A grant also starts a location refresh. When a relay is given,
 * every result is also published to it after the view has been updated.
 */
package belvario.carpool.ride.share.ui.location;

import android.util.Log;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.PermissionResult;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.ui.tutorial.PermissionResultRelay;

import rx.functions.Action1;
import rx.functions.Actions;

public class LocationPresenter extends BasePresenter implements LocationView {
    private final PermissionView view;
    private final PermissionGateway locationInteractor;
    private final PermissionResultRelay listener;
    private final AnalyticsTracker analytics;
    private final PermissionFactory analyticsFactory;

    public LocationPresenter(PermissionView view,
                             PermissionGateway locationInteractor,
                             ExceptionHandler errorHandler,
                             AnalyticsTracker analytics,
                             PermissionFactory analyticsFactory) {
        // Passes a null relay, so with this constructor results are shown and logged but never
        // forwarded.
        this(view, locationInteractor, errorHandler, null, analytics, analyticsFactory);
    }

    public LocationPresenter(PermissionView view,
                             PermissionGateway locationInteractor,
                             ExceptionHandler errorHandler,
                             PermissionResultRelay listener,
                             AnalyticsTracker analytics,
                             PermissionFactory analyticsFactory) {
        super(errorHandler);
        this.view = view;
        this.locationInteractor = locationInteractor;
        this.listener = listener;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    @Override
    public void onLocationPermissionRequested() {
        // The view event is logged on every request, before any permission result is known.
        analytics.logEvent(analyticsFactory.view());
        // Each request adds another subscription, and each emitted result is handled
        // independently.
        addSubscription(locationInteractor.observePermissionResult().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleResult((PermissionResult) o);
            }

            public void handleResult(PermissionResult result) {
                switch (result) {
                    case PERMISSION_SETTINGS: {
                        view.showAppSettings();
                        break;
                    }
                    case PERMISSION_DENIED: {
                        view.showPermissionDenied();
                        break;
                    }
                    // No break here: a newly granted permission logs the granted event and then
                    // also runs the already-granted branch below.
                    case PERMISSION_GRANTED_NEW: {
                        analytics.logEvent(analyticsFactory.granted());
                    }
                    case PERMISSION_GRANTED_ALREADY: {
                        view.showLocationGranted();
                        // Refreshed values are ignored. A refresh failure is only logged as a
                        // warning and does not reach ErrorLogger.
                        addSubscription(locationInteractor.refreshLocation().subscribe(Actions.empty(), new Action1() {
                            @Override
                            public void call(Object o) {
                                logRefreshError((Throwable) o);
                            }

                            public void logRefreshError(Throwable throwable) {
                                Log.w("GeoLocationPresenter", "Could not refresh location", throwable);
                            }
                        }));
                        break;
                    }
                }
                // Runs for every result, including any value that matches none of the cases above.
                if (listener != null) {
                    listener.publishResult(result);
                }
            }
        }, new ErrorLogger()));
    }

    /**
     * Logs failures of the permission stream at error level, under the same tag as the refresh
     * warnings.
     */
    private static class ErrorLogger implements Action1 {
        @Override
        public void call(Object o) {
            logError((Throwable) o);
        }

        public void logError(Throwable throwable) {
            Log.e("GeoLocationPresenter", throwable.getMessage(), throwable);
        }
    }
}
