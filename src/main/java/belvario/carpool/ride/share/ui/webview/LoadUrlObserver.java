/*
 * Observer that hands each emitted string to the fragment view to load in the WebView, one load
 * per emission.
 */
package belvario.carpool.ride.share.ui.webview;

import belvario.carpool.ride.share.base.BasePresenter;

class LoadUrlObserver extends BasePresenter.ObservablePresenter {
    final WebViewPresenter presenter;

    LoadUrlObserver(WebViewPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    public void loadPage(String url) {
        presenter.view.loadUrl(url);
    }

    @Override
    public void onNext(Object o) {
        loadPage((String)o);
    }
}
