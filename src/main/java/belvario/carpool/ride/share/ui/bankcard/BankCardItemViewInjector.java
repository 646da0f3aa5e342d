/*
 * Assigns the given presenter to the view's package-visible presenter field.
 */
package belvario.carpool.ride.share.ui.bankcard;

public final class BankCardItemViewInjector {
    public static void injectPresenter(BankCardItemView bankCardItemView, BankCardScreen presenter) {
        bankCardItemView.presenter = presenter;
    }
}
