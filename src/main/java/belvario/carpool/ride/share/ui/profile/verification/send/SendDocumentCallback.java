/*
 * Handles a failed document send for SendDocumentPresenter by tracking the failure event and
 * dismissing the dialog, reading the presenter's package-private fields directly.
 */
package belvario.carpool.ride.share.ui.profile.verification.send;

import belvario.carpool.ride.share.base.BasePresenter;

class SendDocumentCallback extends BasePresenter.ErrorAction {
    final SendDocumentPresenter presenter;

    SendDocumentCallback(SendDocumentPresenter presenter) {
        // The qualified super call binds this inner ErrorAction to the given presenter as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    protected void onErrorHook() {
        presenter.analytics.track(presenter.analyticsFactory.sendFailedAction());
        presenter.view.dismiss();
    }
}
