/*
 * Loads the subscription list through RideInteractor, maps each RouteOptions to a SubscriptionItem
 * and hands the result to the view, reporting user actions to analytics along the way. Removal
 * spans two calls. requestRemove stores the chosen id and asks for a confirmation dialog.
 * confirmRemove then cancels that ride, reloads the list and clears the id. The pending id goes
 * through the saved instance state, so a confirmation that arrives after the activity is recreated
 * still has its target. Every start reloads the list.
 */
package belvario.carpool.ride.share.ui.settings.subscribe;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.rides.RideInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ConfirmRemoveEvents;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsPresenter.TripSubscriptionsView;
import belvario.carpool.ride.share.ui.settings.subscribe.mapper.SubscriptionMapper;
import belvario.carpool.ride.share.ui.settings.subscribe.model.SubscriptionItem;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TripSubscriptionsPresenterImpl extends BasePresenter implements TripSubscriptionsPresenter {

	private static final String EXTRA_SUBSCRIPTION_TO_REMOVE_ID = "extra_subscription_to_remove_id";

	private final RideInteractor interactor;
	private final SubscriptionMapper mapper;

	private final Router navigator;
	final AnalyticsTracker analytics;
	final ConfirmRemoveEvents analyticsFactory;
	final TripSubscriptionsView view;

	/**
	 * A value of -1 means no removal is pending. requestRemove sets the id, and confirmRemove
	 * resets it.
	 */
	private long subscriptionToRemoveId = -1;

	public TripSubscriptionsPresenterImpl(
			TripSubscriptionsView view,
			RideInteractor interactor,
			Router navigator,
			ExceptionHandler exceptionHandler,
			SubscriptionMapper mapper,
			AnalyticsTracker analytics,
			ConfirmRemoveEvents analyticsFactory
	) {
		super(exceptionHandler);
		this.view = view;
		this.interactor = interactor;
		this.navigator = navigator;
		this.mapper = mapper;
		this.analytics = analytics;
		this.analyticsFactory = analyticsFactory;
	}

	@Override
	public void confirmRemove() {
		analytics.track(analyticsFactory.confirmAction());
		removeSubscription(subscriptionToRemoveId);
		subscriptionToRemoveId = -1;
	}

	@Override
	public void trackBackPressed() {
		analytics.track(analyticsFactory.backAction());
	}

	@Override
	public void exit() {
		analytics.track(analyticsFactory.backAction());
		navigator.exit();
	}

	@Override
	public void requestRemove(SubscriptionItem subscription) {
		// The remove event records whether the subscription has a non-empty to value: true when
		// one is present, false when it is null or empty.
		analytics.track(analyticsFactory.removeAction(!StringUtils.isNullOrEmpty(subscription.getTo())));
		subscriptionToRemoveId = subscription.getId();
		view.showRemoveDialog(subscription);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bundle is null on first creation, so the field keeps -1. Otherwise the saved id is
		// restored, with -1 used if the key is absent.
		if (savedInstanceState != null) {
			subscriptionToRemoveId = savedInstanceState.getLong(EXTRA_SUBSCRIPTION_TO_REMOVE_ID, -1);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putLong(EXTRA_SUBSCRIPTION_TO_REMOVE_ID, subscriptionToRemoveId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		refresh();
	}

	private void refresh() {
		view.showProgress();
		addSubscription(interactor.listRides()
				.subscribe(new ObservablePresenter<List<RouteOptions>>(new ForwardingExceptionHandler(getErrorHandler()) {
					@Override
					public void onNetworkError(NetworkErrorException ex) {
						view.showNetworkError();
					}

					@Override
					public void onServerError(ServerErrorException ex) {
						view.showServerError();
					}
				}) {
					@Override
					protected void onErrorHook() {
						view.hideProgress();
					}

					@Override
					public void onNext(List<RouteOptions> routeOptions) {
						view.hideProgress();
						// The view count event records how many subscriptions came back before
						// mapping, for example 3 for three routes.
						analytics.track(analyticsFactory.viewCountAction(routeOptions.size()));
						showSubscriptions(routeOptions);
					}
				}));
	}

	private void removeSubscription(long id) {
		view.showLoading();
		// cancelRide is chained with andThen, so the list is fetched only after the cancellation
		// finishes, and that fresh list replaces the one on screen. The dialog is hidden on
		// success and in onErrorHook.
		subscribeSingle(interactor.cancelRide(id).andThen(interactor.listRides()), new ObservablePresenter<List<RouteOptions>>() {
			@Override
			public void onNext(List<RouteOptions> updates) {
				view.hideLoading();
				showSubscriptions(updates);
			}

			@Override
			protected void onErrorHook() {
				view.hideLoading();
			}
		});
	}

	final void showSubscriptions(List<RouteOptions> subscriptions) {
		// An empty list shows the empty state. Otherwise each route is mapped in order, so three
		// routes yield three items in the same order.
		if (subscriptions.isEmpty()) {
			view.showEmpty();
		} else {
			List<SubscriptionItem> subscriptionUis = new ArrayList<>(subscriptions.size());
			for (RouteOptions route : subscriptions) {
				subscriptionUis.add(mapper.map(route));
			}
			view.showSubscriptions(subscriptionUis);
		}
	}

}
