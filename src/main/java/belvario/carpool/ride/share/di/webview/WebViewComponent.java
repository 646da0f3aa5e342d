/*
 * Declares what the web view graph offers: an error handler, the RouterLifecycleBinder and the
 * builder for the fragment-level WebViewInjector.
 */
package belvario.carpool.ride.share.di.webview;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.BindsInstance;

// Shared base of the web view subcomponent and its builder.
public interface WebViewComponent {
	ErrorComponent getErrorHandler();

	WebViewInjector.WebViewInjectorBuilder getInjectorBuilder();

	/**
	 * The setters bind the host activity and four String values into the graph;
	 * WebViewSubcomponentBuilder adds build() on top of them.
	 */
	interface WebViewComponentBuilder {
		@BindsInstance
			WebViewComponentBuilder setFragment(FragmentActivity fragment);

		@BindsInstance
			WebViewComponentBuilder setKey( String key);

		@BindsInstance
			WebViewComponentBuilder setSource( String source);

		@BindsInstance
			WebViewComponentBuilder setTitle( String title);

		@BindsInstance
			WebViewComponentBuilder setTag( String tag);
	}

	RouterLifecycleBinder getPresenter();
}
