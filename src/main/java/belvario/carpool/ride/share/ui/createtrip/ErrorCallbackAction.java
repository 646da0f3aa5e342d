/*
 * Error action for the trip creation completable that hides the presenter's view progress in
 * onErrorHook and passes the given exception handler to the ErrorAction base.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

class ErrorCallbackAction extends BasePresenter.ErrorAction
{
	final BaseApproveTripPresenter presenter;

	ErrorCallbackAction(BaseApproveTripPresenter presenter, ExceptionHandler exceptionHandler)
	{
		presenter.super(exceptionHandler);
		this.presenter = presenter;
	}

	@Override
	protected void onErrorHook()
	{
		presenter.view.hideProgress();
	}
}
