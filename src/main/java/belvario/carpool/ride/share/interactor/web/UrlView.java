/*
 * Receives the results of URL handling: opening a deep link, showing error text, or loading a URL.
 */
package belvario.carpool.ride.share.interactor.web;

import belvario.carpool.ride.share.deeplink.DeepLink;

public interface UrlView {

    void openLink(DeepLink deepLink);

    void showError(String errorText);

    void loadUrl(String url);
}
