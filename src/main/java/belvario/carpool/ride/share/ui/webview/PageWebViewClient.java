/*
 * Forwards WebView page and error callbacks to the contract, turning platform error data into
 * WebError values through the mapper.
 */
package belvario.carpool.ride.share.ui.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageWebViewClient extends WebViewClient {
  private final WebViewContract contract;
  private final WebErrorMapper errorMapper;

  PageWebViewClient(final WebViewContract contract, final WebErrorMapper errorMapper) {
    this.contract = contract;
    this.errorMapper = errorMapper;
  }

  @Override
  public void onPageFinished(final WebView view, final String url) {
    super.onPageFinished(view, url);
    contract.onPageLoaded();
  }

  @Override
  public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
    // Reports each URL as its load begins; the presenter checks it to decide whether to exit.
    contract.onPageStarted(url);
  }

  @Override
  public void onReceivedError(final WebView view,
      final int errorCode,
      final String description,
      final String failingUrl) {
    // Legacy callback: every error reaches the contract, since this variant carries no frame
    // information.
    contract.onError(errorMapper.mapIoError(errorCode, description, failingUrl));
  }

  @TargetApi(23)
  @Override
  public void onReceivedError(final WebView view,
      final WebResourceRequest request,
      final WebResourceError error) {
    // Errors from subresources such as images or scripts are dropped; only a failed main document
    // reaches the contract.
    if (request.isForMainFrame())
      contract.onError(errorMapper.mapResourceError(request, error));
  }

  @TargetApi(23)
  @Override
  public void onReceivedHttpError(final WebView view,
      final WebResourceRequest request,
      final WebResourceResponse errorResponse) {
    if (request.isForMainFrame())
      contract.onError(errorMapper.mapHttpError(request, errorResponse));
  }

  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    // Returning true stops the WebView from loading the URL itself, leaving it to whatever action
    // the contract performed.
    return contract.shouldOverrideUrl(url);
  }
}
