/*
 * Screen that lists the user's cars while a trip is edited, and forwards clicks on a row, the
 * add-car layout and the done button to EditCarsPresenter. It builds its EditTripSubcomponent in
 * onAttach and injects in onCreate, so presenter and navigator exist before onCreateView calls
 * presenter.onCreate. onStart starts the presenter and loads the cars, and onStop stops it. The
 * presenter switches among progress bar, content and empty view, toggles the done button and
 * progress dialog, and navigates to another edit step or to trip submission.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.di.provider.createtrip.EditTripSubcomponent;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.TripCreatedListener;
import belvario.carpool.ride.share.ui.createtrip.model.CarModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;

import java.util.List;

public class EditCarsFragment extends BaseFragment implements EditCarsPresenter.EditCarsView, TripCreatedListener
{

	EditCarsPresenter presenter;
	CreateTripView navigator;
	EditTripSubcomponent component;
	private CarsListAdapter adapter;
	private View contentView;
	private ProgressBar progressBar;
	private EmptyView emptyView;
	private Button doneButton;

	public static Fragment newInstance()
	{
		return new EditCarsFragment();
	}

	private void setupCarsList(View view)
	{
		RecyclerView carsList = (RecyclerView) view.findViewById(R.id.cars_list);
		carsList.setNestedScrollingEnabled(false);
		carsList.setLayoutManager(new LinearLayoutManager(getContext()));
		// Row spacing comes from a dimension resource and is applied by
		// VerticalSpaceItemDecoration.
		final int padding = getResources().getDimensionPixelSize(R.dimen.create_trip_cars_list_padding);
		carsList.addItemDecoration(new VerticalSpaceItemDecoration(padding));
		// A new adapter is made each time the view is created; showCars later swaps its list.
		adapter = new CarsListAdapter(new CarSelectListener());
		carsList.setAdapter(adapter);
	}

	@Override
	public void onTripCreated()
	{
		// A created trip triggers the presenter's reload rather than loadCars.
		presenter.reload();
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
	public void showCarsList()
	{
		navigator.submitTrip();
	}

	@Override
	public void showCars(List<CarModel> cars)
	{
		adapter.setCars(cars);
		// A full refresh is needed because setCars does not notify the adapter.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showEmptyState(EmptyView.Type type)
	{
		// The empty state hides both progress and content; a later setLoading call hides the empty
		// view again.
		progressBar.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
		emptyView.setType(type);
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void setDoneVisible(boolean isDone)
	{
		doneButton.setVisibility(isDone ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setLoading(boolean loading)
	{
		// Progress bar and content are always opposite; for example, true shows only the progress
		// bar.
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		contentView.setVisibility(loading ? View.GONE : View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void navigateToStep(EditTripStep step)
	{
		navigator.goToStep(step);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((CreateTripActivity) getActivity()).setTitles(getResources().getString(R.string.edit_trip_edit_car_title), "");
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
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Built in onAttach so that onCreate can inject; needs an activity that implements
		// Provider and returns a CreateTripComponent.
		component = ((CreateTripComponent) ((Provider) getActivity()).get()).getEditTripSubcomponentBuilder().activity(this).build();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Injection runs before super.onCreate, so the presenter and navigator are set before any
		// later lifecycle step uses them.
		component.inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.create_trip_cars_fragment, container, false);
		contentView = view.findViewById(R.id.content_view);
		view.findViewById(R.id.add_car_layout).setOnClickListener(new AddCarClickListener());
		progressBar = (ProgressBar) view.findViewById(R.id.progress_view);
		emptyView = (EmptyView) view.findViewById(R.id.empty_view);
		doneButton = (Button) view.findViewById(R.id.done_btn);
		doneButton.setOnClickListener(new DoneClickListener());
		setupCarsList(view);
		// Called only after every view field is assigned, so the presenter may update the views
		// right away.
		presenter.onCreate(savedInstanceState);
		return view;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		presenter.onStart();
		// Cars are loaded again on every start, after the presenter itself has started.
		presenter.loadCars();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		presenter.onStop();
	}

	private class AddCarClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View view)
		{
			presenter.onAddCarClicked();
		}
	}

	private class DoneClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View view)
		{
			presenter.onDoneClicked();
		}
	}

	private class CarSelectListener implements CarsListAdapter.CarSelectionListener
	{

		@Override
		public void onCarSelected(CarModel selectedCar)
		{
			presenter.onCarSelected(selectedCar);
		}
	}
}
