/*
 * Dagger subcomponent that installs WebViewModule and inherits its bindings and builder setters
 * from WebViewComponent.
 */
package belvario.carpool.ride.share.di.webview;

import dagger.Subcomponent;

@Subcomponent(modules = WebViewModule.class)
public interface WebViewSubcomponent extends WebViewComponent {
		@Subcomponent.Builder
	interface WebViewSubcomponentBuilder extends WebViewComponentBuilder {
			WebViewSubcomponent build();
	}
}
