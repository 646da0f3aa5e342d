/*
 * Creates the registration ComponentView by pulling an AnalyticsTracker and a screen
 * ProfileFactory from two providers. It hands them, in that order, to
 * RegistrationModule.provideRegistrationView, which constructs a new view on every call. get()
 * forwards to getRegistrationView, and no instance is kept here.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the registration ComponentView from the AnalyticsTracker and the ProfileFactory.
 */
public final class ProfileViewFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * ProfileFactory here is the imported analytics class. The single-type import makes it win over
   * the same-named factory class in this package.
   */
  private final Provider<ProfileFactory> screenProvider;

  public ProfileViewFactory(RegistrationModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ProfileFactory> screenProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.screenProvider = screenProvider;
  }

  public ComponentView getRegistrationView() {
    // A null view throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegistrationView(analyticsProvider.get(), screenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getRegistrationView();
  }

  public static ProfileViewFactory create(RegistrationModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ProfileFactory> screenProvider) {
    return new ProfileViewFactory(module, analyticsProvider, screenProvider);
  }
}
