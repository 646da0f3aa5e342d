/*
 * Observer that logs the presenter's empty action event when the emitted value is true. It never
 * finishes or navigates, and its errors go to the handler given at construction.
 */
package belvario.carpool.ride.share.ui.webview;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;

class ExitTrackingObserver extends BasePresenter.ObservablePresenter {
    final WebViewPresenter presenter;

    ExitTrackingObserver(WebViewPresenter presenter, ExceptionHandler errorHandler) {
        presenter.super(errorHandler);
        this.presenter = presenter;
    }

    public void exitAndTrack(Boolean isPending) {
        if (isPending) presenter.analytics.logEvent(presenter.exitEventFactory.emptyAction());
    }

    @Override
    public void onNext(Object o) {
        exitAndTrack((Boolean)o);
    }
}
