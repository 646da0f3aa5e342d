package belvario.carpool.ride.share.ui.webview;

import android.annotation.TargetApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import belvario.carpool.ride.share.domain.WebError;

/**
 * Turns WebView failure callbacks into WebError values: IO for network-level failures, HTTP for
 * error status responses.
 */
public class WebErrorMapper {

  /**
   * Maps a WebViewClient error code to its name.
   *
   * @param errorCode WebViewClient error code
   * @return String representation of error; e.g. "host_lookup"
   */
  private String errorCodeName(final int errorCode) {
    // Any code not listed falls through to "unknown", the same name that ERROR_UNKNOWN gets.
    switch (errorCode) {
      // -1 ERROR_UNKNOWN Generic error
      case WebViewClient.ERROR_UNKNOWN:
        return "unknown";
      // -2 ERROR_HOST_LOOKUP    Server or proxy hostname lookup failed
      case WebViewClient.ERROR_HOST_LOOKUP:
        return "host_lookup";
      // -3 ERROR_UNSUPPORTED_AUTH_SCHEME    Unsupported authentication scheme
      case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
        return "unsupported_auth_scheme";
      // -4 ERROR_AUTHENTICATION User authentication failed on server
      case WebViewClient.ERROR_AUTHENTICATION:
        return "authentication";
      // -5 ERROR_PROXY_AUTHENTICATION    User authentication failed on proxy
      case WebViewClient.ERROR_PROXY_AUTHENTICATION:
        return "proxy_authentication";
      // -6 ERROR_CONNECT Failed to connect to the server
      case WebViewClient.ERROR_CONNECT:
        return "connect";
      // -7 ERROR_IO  Failed to read or write to the server
      case WebViewClient.ERROR_IO:
        return "io";
      // -8 ERROR_TIMEOUT The connection to the server timed out
      case WebViewClient.ERROR_TIMEOUT:
        return "timeout";
      // -9 ERROR_REDIRECT_LOOP   Too many redirects
      case WebViewClient.ERROR_REDIRECT_LOOP:
        return "redirect_loop";
      // -10 ERROR_UNSUPPORTED_SCHEME Unsupported URI scheme
      case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
        return "unsupported_scheme";
      // -11 ERROR_FAILED_SSL_HANDSHAKE    Failed to perform SSL handshake
      case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
        return "failed_ssl_handshake";
      // -12 ERROR_BAD_URL Bad URL
      case WebViewClient.ERROR_BAD_URL:
        return "bad_url";
      // -13 ERROR_FILE Generic file error
      case WebViewClient.ERROR_FILE:
        return "file";
      // -14 ERROR_FILE_NOT_FOUND File not found
      case WebViewClient.ERROR_FILE_NOT_FOUND:
        return "file_not_found";
      // -15 ERROR_TOO_MANY_REQUESTS  Too many requests during this load
      case WebViewClient.ERROR_TOO_MANY_REQUESTS:
        return "too_many_requests";
      // -16 ERROR_UNSAFE_RESOURCE    Resource load was canceled by Safe Browsing
      case WebViewClient.ERROR_UNSAFE_RESOURCE:
        return "unsafe_resource";
      default:
        return "unknown";
    }
  }

  @TargetApi(23)
  WebError mapResourceError(final WebResourceRequest request, final WebResourceError error) {
    // Reuses the IO mapping so both error callbacks yield the same code names. getDescription
    // returns a CharSequence, hence the toString call.
    return mapIoError(error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
  }

  @TargetApi(23)
  WebError mapHttpError(final WebResourceRequest request, final WebResourceResponse response) {
    // The status code becomes the code text, e.g. 404 gives "404".
    return WebError.create(WebError.Type.HTTP,
        String.valueOf(response.getStatusCode()),
        response.getReasonPhrase(),
        request.getUrl().toString());
  }

  WebError mapIoError(final int code, final String description, final String url)
  {
    // The code becomes a name through errorCodeName, e.g. -2 gives "host_lookup". description and
    // url pass through unchanged.
    return WebError.create(WebError.Type.IO, errorCodeName(code), description, url);
  }
}
