/*
 * Lists trip subscriptions and lets the user remove one after a confirmation dialog, acting as the
 * view for TripSubscriptionsPresenter. A remove tap on a row goes to the presenter, which asks
 * this activity to show the dialog. The dialog's OK result returns through onActivityResult2 and
 * is forwarded as confirmRemove. Two loaders are used: an inline progress bar while the list loads
 * and a progress dialog while a removal runs. List, empty and error states swap visibility between
 * the recycler view and the empty view.
 */
package belvario.carpool.ride.share.ui.settings.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.subscribe.TripSubscriptionsComponent;
import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.settings.subscribe.adapter.SubscriptionDelegate;
import belvario.carpool.ride.share.ui.settings.subscribe.adapter.SubscriptionViewHolder.SubscriptionActionHandler;
import belvario.carpool.ride.share.ui.settings.subscribe.model.SubscriptionItem;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsPresenter.TripSubscriptionsView;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateAdapter;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

import java.util.List;

public class TripSubscriptionsActivity extends BaseActivity implements
		TripSubscriptionsView, ActivityResultListener {

	/**
	 * Passed to the dialog as its request code and matched again in onActivityResult2 to recognise
	 * the dialog's answer.
	 */
	private static final int REQ_CONFIRM_SUBSCRIPTION_REMOVE = 100;

	TripSubscriptionsPresenter presenter;

	private RecyclerView recyclerView;
	private EmptyView emptyView;
	private DelegateAdapter adapter;
	private View progressBar;

	private void setupToolbar() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		//noinspection ConstantConditions
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
	}

	/**
	 * Rows are rendered by a SubscriptionDelegate whose remove callback is the inner listener
	 * below, which forwards to the presenter.
	 */
	private void setupRecyclerView() {
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		adapter = new DelegateAdapter();
		adapter.registerDelegate(new SubscriptionDelegate(new SubscriptionActionListener()));
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onActivityResult2(int requestCode, int resultCode, Intent data) {
		// Only an OK result counts. A cancelled dialog leaves the presenter's pending removal
		// untouched, and unknown request codes are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQ_CONFIRM_SUBSCRIPTION_REMOVE:
					presenter.confirmRemove();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void showRemoveDialog(SubscriptionItem subscription) {
		// The message is formatted with the subscription's from and to values, and the dialog
		// reports back under REQ_CONFIRM_SUBSCRIPTION_REMOVE.
		new DialogProvider.SimpleBuilder()
				.setTitleRes(R.string.trip_subscription_remove_confirmation_title)
				.setMessage(getString(R.string.trip_subscription_remove_confirmation_message,
								subscription.getFrom(), subscription.getTo()))
				.setOkButtonRes(R.string.trip_subscriptions_remove_confirmation_button)
				.setCancelButtonRes(android.R.string.cancel)
				.show(getSupportFragmentManager(), REQ_CONFIRM_SUBSCRIPTION_REMOVE);
	}

	@Override
	public void showNetworkError() {
		// Error and empty states hide the list so only the empty view shows; showSubscriptions
		// reverses this.
		recyclerView.setVisibility(View.GONE);
		emptyView.setType(EmptyView.Type.NETWORK_ERROR);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showServerError() {
		recyclerView.setVisibility(View.GONE);
		emptyView.setType(EmptyView.Type.SERVER_ERROR);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Unlike showProgress, this shows a progress dialog fragment, which the presenter uses while a
	 * removal is running.
	 */
	@Override
	public void showLoading() {
		ProgressDialogFragment.showDefault(getSupportFragmentManager());
	}

	@Override
	public void hideLoading() {
		ProgressDialogFragment.dismissIfShown(getSupportFragmentManager());

	}

	@Override
	public void showEmpty() {
		recyclerView.setVisibility(View.GONE);
		emptyView.setType(EmptyView.Type.TRIP_SUBSCRIPTIONS);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showSubscriptions(List<? extends ListItem> subscriptions) {
		adapter.setItems(subscriptions);
		emptyView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// The base back handling runs first, and then the press is reported to the presenter for
		// tracking only. Unlike the up button, the presenter is not asked to exit here.
		super.onBackPressed();
		presenter.trackBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The presenter is injected before super.onCreate, but every view field is assigned
		// afterwards. The view methods here can therefore only be called once onCreate has
		// finished.
		TripSubscriptionsComponent component = ((ApplicationComponent) ((Provider) getApplicationContext()).get())
				.getRideHistoryComponentBuilder()
				.activity(this)
				.build();

		addCallback(component.getInteractor());
		addCallback(component.getExceptionHandler());
		addCallback(component.getAdapter());

		component.inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trip_subscriptions_activity);
		emptyView = (EmptyView) findViewById(R.id.empty_view);
		progressBar = findViewById(R.id.progress_bar);
		setupToolbar();
		setupRecyclerView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The presenter tracks a back action and exits through its router before this
				// activity finishes.
				presenter.exit();
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private class SubscriptionActionListener implements SubscriptionActionHandler {

		@Override
		public void onRemove(SubscriptionItem subscription) {
			presenter.requestRemove(subscription);
		}
	}

}
