/*
 * Presenter for the permission page. loadPermissionState subscribes to the requester's
 * isLocationReady and passes each value to the view; the subscription is registered with
 * BasePresenter through addSubscription. A grant click only tracks an analytics event.
 */
package belvario.carpool.ride.share.ui.tutorial;

import android.util.Log;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.LocationPermissionRequester;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;

import rx.functions.Action1;

public class TutorialPermissionPresenterImpl extends BasePresenter
		implements TutorialPermissionPresenter {

	TutorialPermissionPresenterImpl(
			TutorialPermissionView view, LocationPermissionRequester permissionInteractor,
			ExceptionHandler errorHandler, AnalyticsTracker analytics,
			TutorialFactory tutorialFactory) {
		// The error handler is handed to BasePresenter and not kept here.
		super(errorHandler);
		this.view = view;
		this.permissionInteractor = permissionInteractor;
		this.analytics = analytics;
		this.tutorialFactory = tutorialFactory;
		}

	@Override
	public void loadPermissionState() {
		// Each call adds a new subscription; since the fragment calls this on every onStart,
		// several can be registered over time.
		addSubscription(permissionInteractor.isLocationReady().subscribe(
				new Action1<Boolean>() {
					@Override
					public void call(Boolean isGranted) {
						view.setPermissionGranted(isGranted);
					}
				},
				new Action1<Throwable>() {
					@Override
					public void call(Throwable error) {
						// Errors are only logged, so the view keeps whatever state it last showed.
						Log.e("TutorialPermissionPres", error.getMessage(), error);
					}
				}));
	}

	@Override
	public void onGrantClicked() {
		analytics.track(tutorialFactory.geoPermOkAction());
	}

	private final TutorialPermissionView view;
	private final LocationPermissionRequester permissionInteractor;
	private AnalyticsTracker analytics;
	private TutorialFactory tutorialFactory;
}
