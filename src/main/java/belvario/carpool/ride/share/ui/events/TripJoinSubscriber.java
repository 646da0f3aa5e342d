/*
 * Handles the result of accepting a passenger in acceptPassenger. It hides loading and refetches
 * events, then opens either the add-card dialog, tracked in analytics, or the confirm dialog,
 * depending on the Boolean from observeCanRequest. Its error handler is the AuthErrorCallback
 * passed in, and the hook additionally hides loading.
 */
package belvario.carpool.ride.share.ui.events;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

class TripJoinSubscriber extends BasePresenter.ObservablePresenter<Boolean> {
    final EventsListPresenter presenter;
    final long eventId;

    TripJoinSubscriber(
            final EventsListPresenter presenter,
            ExceptionHandler errorHandler,
            final long eventId) {
        presenter.super(errorHandler);
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    protected void onErrorHook() {
        presenter.view.hideLoadingState();
    }

    @Override
    public void onNext(Boolean canAttachCard) {
        presenter.view.hideLoadingState();
        presenter.fetchEventsAppend();
        if (canAttachCard) {
            presenter.analytics.track(presenter.analyticsEvents.bookConfirmAttachCardView());
            presenter.view.showAddBankCardDialogs(eventId);
        } else {
            presenter.view.showConfirmDialogs(true, eventId);
        }
    }
}
