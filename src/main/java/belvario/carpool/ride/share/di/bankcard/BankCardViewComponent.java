/*
 * Injects a BankCardItemView. Its Builder takes a BankCardModule through setWebView before
 * build().
 */
package belvario.carpool.ride.share.di.bankcard;

import belvario.carpool.ride.share.ui.bankcard.BankCardItemView;

public interface BankCardViewComponent {

    void inject(BankCardItemView bankCardView);

    interface Builder {

        Builder setWebView(BankCardModule module);

        BankCardViewComponent build();
    }
}
