/*
 * Extends the car-add presenter and view contracts with the add-car screen's back, car-added, add
 * and skip events, list navigation and add-button visibility.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.ui.car.CarAddPresenter;

public interface AddCarPresenter extends CarAddPresenter
{
	void onBackPressed();

	void onCarAdded();

	void onAddCarClicked();

	void onSkipClicked();

	@Override
	void onLoad();

	interface AddCarView extends CarAddView
	{
		void showCarsList();

		void setAddButtonVisible(boolean visible);
	}
}
