/*
 * Settings graph that is itself a WebViewComponent. Its Builder reuses WebViewComponentBuilder but
 * narrows build to return SettingsComponent.
 */
package belvario.carpool.ride.share.di.settings;

import belvario.carpool.ride.share.di.webview.WebViewComponent;

public interface SettingsComponent extends WebViewComponent{



    //
    // Builder
    //

    interface Builder extends WebViewComponentBuilder {

        SettingsComponent build();
    }
}
