/*
 * Observer for the watched offer stream that hands every emitted TripOffer to the presenter's
 * submitTrip, so each emission starts its own availability check.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripOffer;

class SubmitAction extends BasePresenter.ObservablePresenter<TripOffer>
{
	final BaseApproveTripPresenter presenter;

	SubmitAction(BaseApproveTripPresenter presenter)
	{
		presenter.super();
		this.presenter = presenter;
	}

	@Override
	public void onNext(TripOffer tripOffer)
	{
		presenter.submitTrip(tripOffer);
	}
}
