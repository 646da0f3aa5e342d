/*
 * Returns the BankCardDialogs stored in BankCardModule. The module hands back its constructor
 * argument, so each get() yields that same instance, and a module built with null makes get()
 * throw NullPointerException.
 */
package belvario.carpool.ride.share.di.bankcard;

import belvario.carpool.ride.share.ui.bankcard.BankCardDialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<BankCardDialogs> {
  private final BankCardModule module;

  public PresenterFactory(BankCardModule module) {
    this.module = module;
  }

  @Override
  public BankCardDialogs get() {
    return getPresenter();
  }

  public static PresenterFactory create(BankCardModule module) {
    return new PresenterFactory(module);
  }

  public BankCardDialogs getPresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
