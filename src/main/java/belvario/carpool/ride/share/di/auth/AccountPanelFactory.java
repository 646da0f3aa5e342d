/*
 * Supplies a PresenterLifecycle by taking an AuthSmsPresenter from the injected provider and
 * passing it to AuthModule.provideAccountPanel. Nothing is cached, so each get() asks the provider
 * again and builds a new lifecycle. A null result is rejected with NullPointerException.
 */
package belvario.carpool.ride.share.di.auth;

import belvario.carpool.ride.share.ui.auth.AuthSmsPresenter;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountPanelFactory implements Factory<PresenterLifecycle> {
  private final AuthModule module;

  private final Provider<AuthSmsPresenter> authProvider;

  public AccountPanelFactory(AuthModule module, Provider<AuthSmsPresenter> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public PresenterLifecycle get() {
    return getAccountPanel();
  }

  public static AccountPanelFactory create(AuthModule module, Provider<AuthSmsPresenter> authProvider) {
    return new AccountPanelFactory(module, authProvider);
  }

  /**
   * The presenter is fetched on each call, so the lifecycle wraps whatever instance the provider
   * returns at that moment.
   */
  public PresenterLifecycle getAccountPanel() {
    return Preconditions.checkNotNull(
        module.provideAccountPanel(authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
