/*
 * Supplies the settings screen's analytics ComponentView. getTracker takes an AnalyticsTracker and
 * a SettingsEvents from its providers and passes both to SettingsModule.provideSettingsTracker. It
 * then null-checks the result with Preconditions. get forwards to getTracker, and no instance is
 * cached, so each call creates a new ComponentView.
 */
package belvario.carpool.ride.share.di.settings;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.SettingsEvents;
import belvario.carpool.ride.share.ui.components.ComponentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsViewFactory implements Factory<ComponentView> {
  private final SettingsModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the SettingsEvents given to the ComponentView as its second argument.
   */
  private final Provider<SettingsEvents> factoryProvider;

  public SettingsViewFactory(
      SettingsModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SettingsEvents> factoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static SettingsViewFactory create(
      SettingsModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SettingsEvents> factoryProvider) {
    return new SettingsViewFactory(module, analyticsProvider, factoryProvider);
  }

  public ComponentView getTracker() {
    // The AnalyticsTracker is fetched before the SettingsEvents, following Java's left-to-right
    // argument order.
    return Preconditions.checkNotNull(
        module.provideSettingsTracker(analyticsProvider.get(), factoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComponentView get() {
    return getTracker();
  }
}
