/*
 * Dagger module for the web view screen. It resolves the Router stored under
 * "web_view_container_id" and pairs it with DefaultActivityRouter in a new RouterLifecycleBinder
 * on each request.
 */
package belvario.carpool.ride.share.di.webview;

import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.ScreenStore;
import dagger.Module;
import dagger.Provides;

@Module
public class WebViewModule {
	@Provides
	Router provideContainer(ScreenStore container) {
		return container.getStore("web_view_container_id");
	}

	@Provides
	RouterLifecycleBinder provideWebViewPresenter(Router router, DefaultActivityRouter config) {
		return new RouterLifecycleBinder(router, config);
	}
}
