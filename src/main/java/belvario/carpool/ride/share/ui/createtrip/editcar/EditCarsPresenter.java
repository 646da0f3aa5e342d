/*
 * Contract for the car-editing screen. The presenter takes lifecycle calls and the done,
 * selection, add, car-added and reload events, and drives the view's loading, list, empty state,
 * done button, progress and navigation.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.ui.createtrip.model.CarModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.List;

public interface EditCarsPresenter extends Lifecycle
{
	void onDoneClicked();

	void onCarSelected(CarModel car);

	void onAddCarClicked();

	void loadCars();

	void onCarAdded();

	void reload();

	interface EditCarsView
	{
		void setLoading(boolean loading);

		void showCars(List<CarModel> cars);

		void showEmptyState(EmptyView.Type type);

		void setDoneVisible(boolean isDone);

		void navigateToStep(EditTripStep result);

		void showProgress();

		void hideProgress();

		void showCarsList();
	}
}
