/*
 * Calls that the web view fragment and its WebViewClient make into the presenter, plus the view
 * operations the presenter drives back on the fragment.
 */
package belvario.carpool.ride.share.ui.webview;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.WebError;

public interface WebViewContract extends Lifecycle {

  void showTitle();

  void startLoading();

  void onPageLoaded();

  void onUpPressed();

  void onBackPressed();

  void onError(final WebError error);

  void setCanGoBack(final boolean canGoBack);

  void onPageStarted(final String url);

  /**
   * True means the URL was handled and the WebView must not load it.
   */
  boolean shouldOverrideUrl(final String url);

  interface WebViewFragmentView {
    void finishOk();

    void finishCanceled();

    void showWebView();

    void hideWebView();

    void goBackInWebView();

    void showProgress();

    void hideProgress();

    void showToast(String message);

    void setToolbarTitle(String title);

    void loadUrl(String uri);
  }
}
