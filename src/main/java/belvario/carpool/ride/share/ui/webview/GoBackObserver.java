/*
 * Observer for back presses: a true value steps the WebView back through its history, while false
 * finishes the screen as canceled and routes back.
 */
package belvario.carpool.ride.share.ui.webview;

import belvario.carpool.ride.share.base.BasePresenter;

class GoBackObserver extends BasePresenter.ObservablePresenter {
    final WebViewPresenter presenter;

    GoBackObserver(WebViewPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    public void handleBackResult(Boolean isOffline) {
        if (isOffline) presenter.view.goBackInWebView();
        else presenter.goBack();
    }

    @Override
    public void onNext(Object o) {
        handleBackResult((Boolean)o);
    }
}
