/*
 * Wraps a BankCardItemView that is built in code and injected with the builder and dialogs before
 * the holder exists. Binding ignores the item and only drives the view through its start and
 * resume calls.
 */
package belvario.carpool.ride.share.ui.profile.adapter;

import android.view.View;

import belvario.carpool.ride.share.di.bankcard.BankCardViewComponent;
import belvario.carpool.ride.share.ui.bankcard.BankCardDialogs;
import belvario.carpool.ride.share.ui.bankcard.BankCardItemView;
import belvario.carpool.ride.share.ui.profile.model.DefaultListItem;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

class BankCardHolder extends DelegateViewHolder<DefaultListItem> {

  /**
   * Field initializers run after super() has stored the view, so itemView is already the card view
   * made by createBankCardView.
   */
  private final BankCardItemView bankCardView = (BankCardItemView) itemView;

  BankCardHolder(View parent, BankCardViewComponent.Builder bankCardSource,
    BankCardDialogs bankCardPresenter) {
    super(createBankCardView(parent, bankCardSource, bankCardPresenter));
  }

  /**
   * Static because it runs inside the super(...) argument, before the instance exists; only the
   * parent's context is used.
   */
  private static BankCardItemView createBankCardView(View parent,
    BankCardViewComponent.Builder bankCardSource, BankCardDialogs bankCardPresenter) {
    BankCardItemView bankCardItemView = new BankCardItemView(parent.getContext());
    bankCardItemView.inject(bankCardSource, bankCardPresenter);
    return bankCardItemView;
  }

  @Override
  public void bind(DefaultListItem item) {
    // Runs on every bind, so a recycled holder repeats onStart then onResume in that order.
    bankCardView.onStart();
    bankCardView.onResume();
  }
}
