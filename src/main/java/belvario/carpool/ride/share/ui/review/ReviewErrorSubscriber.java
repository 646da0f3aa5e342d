/*
 * Error handler for a submitted decline reason: it hides loading and closes the declined-reason
 * screen, the same as the success path.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.base.BasePresenter;

class ReviewErrorSubscriber extends BasePresenter.ErrorAction {
  final DeclinedReasonPresenterImpl presenter;

  ReviewErrorSubscriber(DeclinedReasonPresenterImpl presenter) {
    presenter.super();
    this.presenter = presenter;
  }

  @Override
  protected void onErrorHook() {
    presenter.view.hideLoading();
    presenter.view.close();
  }
}
