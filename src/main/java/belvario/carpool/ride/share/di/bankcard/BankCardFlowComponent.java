/*
 * A WebViewComponent whose Builder adds an identifier string to the inherited web view builder
 * steps.
 */
package belvario.carpool.ride.share.di.bankcard;

import belvario.carpool.ride.share.di.webview.WebViewComponent;

public interface BankCardFlowComponent extends WebViewComponent {

    interface Builder extends WebViewComponent.WebViewComponentBuilder {

        Builder setIdentifier(String identifier);
    }
}
