/*
 * Supplies a SessionStore by pulling the application, resource provider, analytics tracker, user
 * property setter and account handler from their providers and passing them to
 * AppModule.provideAccountHelper. Nothing is cached here, so each get() rebuilds the store from
 * freshly fetched dependencies. A null result from the module becomes a NullPointerException
 * carrying the fixed message.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.accounts.AccountHandler;
import belvario.carpool.ride.share.accounts.SessionStore;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountHelperFactory implements Factory<SessionStore> {
  /**
   * Module whose provideAccountHelper does the actual construction; this factory only gathers its
   * arguments.
   */
  private final AppModule appModule;

  private final Provider<BelvaRioApplication> applicationProvider;

  private final Provider<ResourceProvider> settingsServiceProvider;

  private final Provider<AnalyticsTracker> analyticsDataProvider;

  private final Provider<UserPropertySetter> analyticsLoggerProvider;

  private final Provider<AccountHandler> accountSettingsProvider;

  /**
   * Providers are stored unresolved, and none is called until get(), so constructing the factory
   * does no dependency work.
   */
  public AccountHelperFactory(
      AppModule appModule,
      Provider<BelvaRioApplication> applicationProvider,
      Provider<ResourceProvider> settingsServiceProvider,
      Provider<AnalyticsTracker> analyticsDataProvider,
      Provider<UserPropertySetter> analyticsLoggerProvider,
      Provider<AccountHandler> accountSettingsProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.analyticsDataProvider = analyticsDataProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public SessionStore get() {
    return getAccountHelper();
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static AccountHelperFactory create(
      AppModule appModule,
      Provider<BelvaRioApplication> applicationProvider,
      Provider<ResourceProvider> settingsServiceProvider,
      Provider<AnalyticsTracker> analyticsDataProvider,
      Provider<UserPropertySetter> analyticsLoggerProvider,
      Provider<AccountHandler> accountSettingsProvider) {
    return new AccountHelperFactory(
        appModule,
        applicationProvider,
        settingsServiceProvider,
        analyticsDataProvider,
        analyticsLoggerProvider,
        accountSettingsProvider);
  }

  /**
   * Each provider's get() runs on every call, in the module method's parameter order, before
   * provideAccountHelper is reached; if any provider throws, the module is never called.
   */
  public SessionStore getAccountHelper() {
    return Preconditions.checkNotNull(
        appModule.provideAccountHelper(
            applicationProvider.get(),
            settingsServiceProvider.get(),
            analyticsDataProvider.get(),
            analyticsLoggerProvider.get(),
            accountSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
