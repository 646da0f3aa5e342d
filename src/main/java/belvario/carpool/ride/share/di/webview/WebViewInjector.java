/*
 * Child Dagger subcomponent bound to one WebViewFragment. It injects that fragment and exposes a
 * WebViewClient, both drawn from the enclosing graph because it has no modules.
 */
package belvario.carpool.ride.share.di.webview;

import android.webkit.WebViewClient;

import belvario.carpool.ride.share.ui.webview.WebViewFragment;
import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(modules = {})
public interface WebViewInjector {
	@Subcomponent.Builder
	interface WebViewInjectorBuilder {
		@BindsInstance
		WebViewInjectorBuilder setWebView(WebViewFragment webView);

		WebViewInjector build();
	}

	WebViewClient getWebViewClient();
	void inject(WebViewFragment webView);

}
