/*
 * Dagger factory that builds a TutorialAnalyticsComponent by passing an AnalyticsTracker and a
 * TutorialFactory, taken from two providers, to TutorialModule. Each get() goes through
 * provideAnalyticsComponent, which reads both providers again on every call. No instance is cached
 * here, so any sharing of objects must come from the providers themselves.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;
import belvario.carpool.ride.share.ui.components.TutorialAnalyticsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsComponentFactory implements Factory<TutorialAnalyticsComponent> {
  private final TutorialModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<TutorialFactory> tutorialFactoryProvider;

  public AnalyticsComponentFactory(
      TutorialModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TutorialFactory> tutorialFactoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.tutorialFactoryProvider = tutorialFactoryProvider;
  }

  public static AnalyticsComponentFactory create(
      TutorialModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TutorialFactory> tutorialFactoryProvider) {
    return new AnalyticsComponentFactory(module, analyticsProvider, tutorialFactoryProvider);
  }

  @Override
  public TutorialAnalyticsComponent get() {
    return provideAnalyticsComponent();
  }

  public TutorialAnalyticsComponent provideAnalyticsComponent() {
    // The tracker is fetched before the TutorialFactory. A null result from the module throws
    // NullPointerException with the message below, so it never reaches the class being injected.
    return Preconditions.checkNotNull(
        module.provideTutorialAnalyticsComponent(analyticsProvider.get(), tutorialFactoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
