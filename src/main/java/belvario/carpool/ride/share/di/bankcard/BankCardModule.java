/*
 * Holds a BankCardItemView and a BankCardDialogs given at construction and returns them as is. The
 * view serves as the BankCardScreen.Renderer, and every request gets these same two instances.
 */
package belvario.carpool.ride.share.di.bankcard;

import belvario.carpool.ride.share.ui.bankcard.BankCardDialogs;
import belvario.carpool.ride.share.ui.bankcard.BankCardItemView;
import belvario.carpool.ride.share.ui.bankcard.BankCardScreen;

public class BankCardModule {

    private final BankCardItemView view;
    private final BankCardDialogs presenter;

    public BankCardModule(BankCardItemView view, BankCardDialogs presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    BankCardScreen.Renderer provideView() {
        return view;
    }

    BankCardDialogs providePresenter() {
        return presenter;
    }
}
