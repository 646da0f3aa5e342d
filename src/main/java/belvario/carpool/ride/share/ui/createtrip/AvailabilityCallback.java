/*
 * Receives the Boolean result of an availability check for one trip offer. A true value passes the
 * offer on to the supplied action, and a false value makes the presenter's view show the too-early
 * from-date error.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripOffer;

import rx.functions.Action1;

class AvailabilityCallback extends BasePresenter.ObservablePresenter<Boolean>
{
	final Action1 callback;
	final TripOffer offer;
	final BaseApproveTripPresenter presenter;

	AvailabilityCallback(BaseApproveTripPresenter presenter, Action1 callback, TripOffer offer)
	{
		// presenter.super() is required because ObservablePresenter is an inner class of
		// BasePresenter, so each callback is bound to the given presenter instance.
		presenter.super();
		this.presenter = presenter;
		this.callback = callback;
		this.offer = offer;
	}

	@Override
	public void onNext(Boolean available)
	{
		if (available)
			callback.call(offer);
		else
		{
			presenter.view.showTooEarlyFromDateError();
		}
	}
}
