/*
 * Error action for the add-car save that hides the add-car view's progress before running the base
 * ErrorAction hook.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.base.BasePresenter;

class AddCarErrorCallback extends BasePresenter.ErrorAction
{
	final AddCarPresenterImpl presenter;

	AddCarErrorCallback(AddCarPresenterImpl presenter)
	{
		presenter.super();
		this.presenter = presenter;
	}

	@Override
	protected void onErrorHook()
	{
		presenter.addCarView.hideProgress();
		super.onErrorHook();
	}
}
