/*
 * Opens the bank card binding screen with the URL from getBindingUrl, together with the position
 * that acceptProfile passed in as eventId.
 */
package belvario.carpool.ride.share.ui.events;

import belvario.carpool.ride.share.base.BasePresenter;

class ReviewUrlSubscriber extends BasePresenter.ObservablePresenter<String> {
    final EventsListPresenter presenter;
    final long eventId;

    ReviewUrlSubscriber(EventsListPresenter presenter, long eventId) {
        presenter.super();
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onNext(String url) {
        presenter.view.openBankCardBindScreen(url, eventId);
    }
}
