/*
 * Builds a ComponentView for the auth screen by drawing an AnalyticsTracker and an AuthSmsFactory
 * from their providers and passing both to AuthModule.provideSummaryView. Nothing is cached: each
 * get() fetches both dependencies again and makes a new view. A null from the module becomes a
 * NullPointerException carrying the message shown.
 */
package belvario.carpool.ride.share.di.auth;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryViewFactory implements Factory<ComponentView> {
  private final AuthModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AuthSmsFactory> factoryProvider;

  public SummaryViewFactory(
      AuthModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AuthSmsFactory> factoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ComponentView get() {
    return getSummaryView();
  }

  public static SummaryViewFactory create(
      AuthModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AuthSmsFactory> factoryProvider) {
    return new SummaryViewFactory(module, analyticsProvider, factoryProvider);
  }

  public ComponentView getSummaryView() {
    // Java evaluates arguments left to right, so the tracker is fetched before the factory,
    // matching the module's parameter order; a throw from the first provider means the second is
    // never asked.
    return Preconditions.checkNotNull(
        module.provideSummaryView(analyticsProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
