/*
 * Supplies list rows for DefaultListItem models, each shown by a BankCardHolder that wraps a
 * BankCardItemView. The adapter keeps the view component builder and dialogs object from its
 * constructor and passes the same two instances into every holder it creates.
 */
package belvario.carpool.ride.share.ui.profile.adapter;

import android.view.ViewGroup;

import belvario.carpool.ride.share.di.bankcard.BankCardViewComponent;
import belvario.carpool.ride.share.ui.bankcard.BankCardDialogs;
import belvario.carpool.ride.share.ui.profile.model.DefaultListItem;
import belvario.carpool.ride.share.ui.widgets.adapter.AdapterDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateViewHolder;

public class BankCardAdapter extends AdapterDelegate {

  /**
   * Handed unchanged to each holder, which injects it into the card view it builds.
   */
  private final BankCardViewComponent.Builder bankCardSource;
  private final BankCardDialogs bankCardPresenter;

  public BankCardAdapter(BankCardViewComponent.Builder bankCardSource,
    BankCardDialogs bankCardPresenter) {
    this.bankCardSource = bankCardSource;
    this.bankCardPresenter = bankCardPresenter;
  }

  @Override
  protected Class<DefaultListItem> getModelClass() {
    return DefaultListItem.class;
  }

  @Override
  protected DelegateViewHolder createViewHolder(ViewGroup parent) {
    return createBankCardHolder(parent);
  }

  /**
   * Overridable hook that createViewHolder goes through, so a subclass can return a different
   * BankCardHolder.
   */
  protected BankCardHolder createBankCardHolder(ViewGroup parent) {
    return new BankCardHolder(parent, bankCardSource, bankCardPresenter);
  }

}
