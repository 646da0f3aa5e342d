/*
 * Supplies the AccountHandler from AppModule.provideAccountSettings, which calls
 * ChainedAccountHandler.create(); get() delegates here, and a null result throws
 * NullPointerException.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.accounts.AccountHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsFactory implements Factory<AccountHandler> {
  private final AppModule appModule;

  public AccountSettingsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AccountSettingsFactory create(AppModule appModule) {
    return new AccountSettingsFactory(appModule);
  }

  @Override
  public AccountHandler get() {
    return getAccountSettings();
  }

  /**
   * The module is called afresh on every invocation; nothing is cached.
   */
  public AccountHandler getAccountSettings() {
    return Preconditions.checkNotNull(
        appModule.provideAccountSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
