/*
 * Declares a web-view component for paying a ride. Its builder inherits the bank-card flow
 * builder's setters and declares only build() itself.
 */
package belvario.carpool.ride.share.booking.di;

import belvario.carpool.ride.share.di.bankcard.BankCardFlowComponent;
import belvario.carpool.ride.share.di.webview.WebViewComponent;

public interface PayRideComponent extends WebViewComponent {
    interface PayRideComponentBuilder extends BankCardFlowComponent.Builder{
        PayRideComponent build();
    }
}
