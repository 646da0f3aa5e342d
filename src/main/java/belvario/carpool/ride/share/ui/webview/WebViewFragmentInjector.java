/*
 * Stores the given presenter in the fragment's package-visible presenter field.
 */
package belvario.carpool.ride.share.ui.webview;

public final class WebViewFragmentInjector {
  public static void injectPresenter(WebViewFragment instance, WebViewContract presenter) {
    instance.presenter = presenter;
  }
}
