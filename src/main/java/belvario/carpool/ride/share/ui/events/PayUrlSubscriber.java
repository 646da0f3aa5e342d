/*
 * Opens the support feedback page that onAuthorizeDone requests, passing the SupportLink's URL and
 * redirect URL to the view. ObservablePresenter is an inner class of BasePresenter, so the
 * presenter is supplied as its enclosing instance.
 */
package belvario.carpool.ride.share.ui.events;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.SupportLinks;

class PayUrlSubscriber extends BasePresenter.ObservablePresenter<SupportLinks.SupportLink> {
    final EventsListPresenter presenter;

    PayUrlSubscriber(EventsListPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(SupportLinks.SupportLink supportLink) {
        presenter.view.openFeedbackPage(supportLink.getUrl(), supportLink.getRedirectUrl());
    }
}
