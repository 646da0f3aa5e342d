/*
 * Observer that exits the web view screen through the presenter whenever the emitted value is
 * true; false values are ignored.
 */
package belvario.carpool.ride.share.ui.webview;

import belvario.carpool.ride.share.base.BasePresenter;

class ExitObserver extends BasePresenter.ObservablePresenter {
    final WebViewPresenter presenter;

    ExitObserver(WebViewPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    public void exitIfConfirmed(Boolean isAllowed) {
        if (isAllowed) presenter.exit();
    }

    @Override
    public void onNext(Object o) {
        exitIfConfirmed((Boolean)o);
    }
}
