/*
 * Opens a URL screen either in a Chrome custom tab or, when the custom tabs service cannot be
 * bound, in the app's WebViewActivity. navigate reads the URL from the "extra_url" key that
 * createUrlBundle writes. It rejects invalid URLs by logging a non-fatal exception. It then binds
 * and immediately unbinds the custom tabs service to check whether the Chrome package can serve
 * the tab.
 */
package belvario.carpool.ride.share.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.nonfatal.ChromeInvalidUrlException;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.ui.webview.WebViewActivity;
import belvario.carpool.ride.share.util.UrlValidator;

public class ChromeNavigator {

    /**
     * This connection only logs, and it stays bound just long enough for the availability check in
     * navigate.
     */
    private CustomTabsServiceConnection customTabsCallback = new CustomTabsServiceConnection() {
        @Override
        public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            Log.d("ChromeNavigatorDelegate", "onCustomTabsServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("ChromeNavigatorDelegate", "onServiceDisconnected");
        }
    };
    private final Context context;
    private final UrlValidator urlValidator;
    private Logger errorReporter;

    public ChromeNavigator(Context context, UrlValidator urlValidator, Logger errorReporter) {
        this.context = context;
        this.urlValidator = urlValidator;
        this.errorReporter = errorReporter;
    }

    /**
     * Builds the argument bundle that navigate expects; the key must match the one read there.
     */
    public static Bundle createUrlBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        return bundle;
    }

    private void openInChromeTab(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setSecondaryToolbarColor(ContextCompat.getColor(context, android.R.color.white));
        CustomTabsIntent tabsIntent = builder.build();
        // Pinning the package makes the tab open in Chrome rather than in a browser the system
        // would pick.
        tabsIntent.intent.setPackage("com.android.chrome");
        // The context may be the application's (ChromeNavigatorFactory), so the page opens as a new task.
        tabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        tabsIntent.launchUrl(context, Uri.parse(url));
    }

    private void openInWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle arguments = WebViewActivity.createArguments(url
                , "", "");
        intent.putExtras(arguments);
        // Set for the same reason as in openInChromeTab, since the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void navigate(Bundle extras) {
        String urlString = extras.getString("extra_url");
        // A URL that fails validation is logged and dropped, so nothing opens and the caller is
        // not told.
        if (!urlValidator.isValidUrl(urlString)) {
            errorReporter.logException(new ChromeInvalidUrlException(urlString));
            return;
        }
        // bindCustomTabsService returns false when the service cannot be bound, and the WebView is
        // used instead. On success the connection is released at once, because the binding served
        // only to test availability.
        if (!CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", customTabsCallback)) {
            openInWebView(urlString);
        } else {
            context.unbindService(customTabsCallback);
            openInChromeTab(urlString);
        }
    }
}
