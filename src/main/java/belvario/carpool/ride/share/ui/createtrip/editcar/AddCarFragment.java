/*
 * Screen that offers to add a car during trip creation and forwards its clicks to AddCarPresenter.
 * Once the activity exists, it builds a CreateTripSubcomponent from the activity's component with
 * itself as view, injects its fields, starts the presenter and ties it to the fragment lifecycle
 * through PresenterLifecycle. The presenter calls back through the AddCarView methods to toggle
 * progress, the add button and the skip menu item. showCarsList hands over to the navigator's
 * submitTrip, and the fragment serves its subcomponent through Provider.get.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.di.provider.createtrip.CreateTripSubcomponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;

public class AddCarFragment extends BaseFragment implements Provider,
		AddCarPresenter.AddCarView, TripCreatedListener
{

	AddCarPresenter presenter;
	CreateTripView navigator;
	/**
	 * Mirrors the last setAddButtonVisible value; the skip menu item reads it each time the menu
	 * is created or prepared.
	 */
	private boolean skipVisible;
	private CreateTripSubcomponent component;
	private Button addButton;

	public static Fragment newInstance()
	{
		return new AddCarFragment();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((CreateTripActivity) getActivity()).setTitles(getResources().getString(R.string.edit_trip_add_car_title), "");
		// Needs a host activity that implements Provider and returns a CreateTripComponent;
		// otherwise these casts throw ClassCastException.
		this.component = ((CreateTripComponent) ((Provider) getActivity()).get()).getTripComponentBuilder().setView(this).build();
		component.inject(this);
		// presenter is filled in by component.inject, so onCreate must run after the inject call.
		presenter.onCreate(savedInstanceState);
		addComponent(new PresenterLifecycle(presenter));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
		case 1:
			if (resultCode == Activity.RESULT_CANCELED)
				presenter.onCarAdded();
			break;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.create_trip_add_car_menu, menu);
		final MenuItem item = menu.findItem(R.id.action_skip);
		final TextView skip = (TextView) item.getActionView().findViewById(R.id.action_title);
		skip.setText(R.string.add_car_skip_button);
		skip.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				presenter.onSkipClicked();
			}
		});
		// The skip item starts from skipVisible because setAddButtonVisible may already have run
		// before the menu existed.
		item.setVisible(skipVisible);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.car_add_fragment, container, false);
		addButton = (Button) view.findViewById(R.id.car_add_new_button);
		addButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				presenter.onAddCarClicked();
			}
		});
		// The add button starts disabled until the presenter enables it through setAddEnabled.
		setAddEnabled(false);
		setHasOptionsMenu(true);
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			presenter.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);
		final MenuItem item = menu.findItem(R.id.action_skip);
		item.setVisible(skipVisible);
	}

	@Override
	public void showCarsList()
	{
		navigator.submitTrip();
	}

	public CreateTripSubcomponent getComponent()
	{
		return component;
	}

	@Override
	public void showProgress()
	{
		ProgressDialogFragment.show(getChildFragmentManager(), 1);
	}

	@Override
	public void hideProgress()
	{
		ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
	}

	@Override
	public void showInvalidCarError()
	{
		Toast.makeText(getContext(), R.string.car_invalid_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void setAddEnabled(boolean enabled)
	{
		// addButton is assigned only in onCreateView, so this call throws NullPointerException if
		// it arrives before the view exists.
		addButton.setEnabled(enabled);
	}

	@Override
	public void setAddButtonVisible(boolean visible)
	{
		// One flag drives both the add button and the skip item; invalidateOptionsMenu leads to
		// onPrepareOptionsMenu applying it to the item.
		skipVisible = visible;
		addButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onTripCreated()
	{
		// A created trip makes the presenter run its ride check again through onLoad.
		presenter.onLoad();
	}

	@Override
	public Object get()
	{
		// Returns null until onActivityCreated has built the component.
		return getComponent();
	}
}
