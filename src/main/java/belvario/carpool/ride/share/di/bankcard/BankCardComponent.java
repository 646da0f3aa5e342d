/*
 * Extends WebViewComponent. Its Builder adds an event-source setter to the inherited identifier
 * and web view builder steps, and its build() returns this narrower type.
 */
package belvario.carpool.ride.share.di.bankcard;

import belvario.carpool.ride.share.di.webview.WebViewComponent;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;

public interface BankCardComponent extends WebViewComponent {

    interface Builder extends BankCardFlowComponent.Builder {

        Builder setEventSource(BankCardEventFactory.From type);

        BankCardComponent build();
    }
}
