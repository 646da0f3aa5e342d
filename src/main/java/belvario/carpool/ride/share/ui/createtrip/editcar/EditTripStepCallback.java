/*
 * Routes each emitted RideSearchParams to AddCarPresenterImpl: the DEFAULT instance triggers
 * onCarsAvailable and any other value triggers onNoCarsRequired.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.RideSearchParams;

class EditTripStepCallback extends BasePresenter.ObservablePresenter<RideSearchParams>
{
	final AddCarPresenterImpl presenter;

	EditTripStepCallback(AddCarPresenterImpl presenter)
	{
		presenter.super();
		this.presenter = presenter;
	}

	@Override
	public void onNext(RideSearchParams rideSearchParams)
	{
		// Compared by reference, so an equal but distinct object takes the onNoCarsRequired path.
		if (rideSearchParams == RideSearchParams.DEFAULT)
			presenter.onCarsAvailable();
		else
			presenter.onNoCarsRequired();
	}
}
