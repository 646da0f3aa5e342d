/*
 * Supplies BankCardScreen.Renderer by returning BankCardModule's stored BankCardItemView, so the
 * renderer is the same view instance on every get(). If the module was given a null view, the
 * check throws NullPointerException with the shown message.
 */
package belvario.carpool.ride.share.di.bankcard;

import belvario.carpool.ride.share.ui.bankcard.BankCardScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewContractFactory implements Factory<BankCardScreen.Renderer> {
  private final BankCardModule module;

  public ViewContractFactory(BankCardModule module) {
    this.module = module;
  }

  @Override
  public BankCardScreen.Renderer get() {
    return getViewContract();
  }

  public static ViewContractFactory create(BankCardModule module) {
    return new ViewContractFactory(module);
  }

  public BankCardScreen.Renderer getViewContract() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
