/*
 * Tutorial page that asks for location permission. onActivityCreated injects a presenter and a
 * LocationView permission handler through the TutorialComponent page builder. On each start the
 * presenter loads the current permission state and calls setPermissionGranted, which swaps the
 * grant button for the granted label. A grant click records analytics through the presenter, then
 * asks the handler to request the permission; showAppSettings opens a LocationPermissionDialog.
 */
package belvario.carpool.ride.share.ui.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.tutorial.TutorialComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.location.LocationView;
import belvario.carpool.ride.share.ui.widgets.dialog.LocationPermissionDialog;

public class TutorialPermissionFragment extends BaseFragment
		implements LocationView.PermissionView, TutorialPermissionPresenter.TutorialPermissionView {

	public static Fragment newInstance() {
		return new TutorialPermissionFragment();
	}

	@Override
	public void showAppSettings() {
		LocationPermissionDialog.show(getFragmentManager());
	}

	@Override
	public void showLocationGranted() {
		setPermissionGranted(true);
	}

	@Override
	public void showPermissionDenied() {}

	@Override
	public void setPermissionGranted(boolean isGranted) {
		// The button and the label are always shown opposite each other.
		grantButton.setVisibility(isGranted ? View.GONE : View.VISIBLE);
		grantedLabel.setVisibility(isGranted ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((TutorialComponent) ((Provider) getActivity()).get())
				.getPageBuilder()
				.setPage(this)
				.build()
				.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tutorial_permission_fragment, container, false);
		// Both views are kept so setPermissionGranted can toggle them after the layout is built.
		grantButton = view.findViewById(R.id.grant_permission_btn);
		grantedLabel = (TextView) view.findViewById(R.id.permission_granted_label);
		view.findViewById(R.id.grant_permission_btn).setOnClickListener(new GrantClickListener());
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart follows onActivityCreated, so presenter is injected by then; it runs again
		// whenever the page restarts, which refreshes the shown state.
		presenter.loadPermissionState();
	}

	private class GrantClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Analytics is tracked before the permission request starts.
			presenter.onGrantClicked();
			permissionHandler.onLocationPermissionRequested();
		}
	}

	LocationView permissionHandler;
	TutorialPermissionPresenter presenter;
	private View grantButton;
	private TextView grantedLabel;
}
