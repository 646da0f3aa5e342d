/*
 * Passes the ResourceProvider from its provider to RegistrationModule.provideProfileCreateScreen
 * and returns the analytics ProfileFactory that method makes. get() forwards to
 * getProfileCreateScreen.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ProfileFactory named from R.string.profile_create_screen.
 */
public final class ScreenAnalyticsFactory implements Factory {
  private final RegistrationModule module;

  /**
   * This is the only input, and it is asked for a ResourceProvider on every call.
   */
  private final Provider<ResourceProvider> i18nProvider;

  public ScreenAnalyticsFactory(RegistrationModule module,
      Provider<ResourceProvider> i18nProvider) {
    this.module = module;
    this.i18nProvider = i18nProvider;
  }

  /**
   * Returns the imported ProfileFactory from services.analytics.factories, not the class of that
   * name in this package, because the single-type import takes precedence.
   */
  public ProfileFactory getProfileCreateScreen() {
    // The name is read again and a new ProfileFactory created on each call; null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileCreateScreen(i18nProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getProfileCreateScreen();
  }

  public static ScreenAnalyticsFactory create(RegistrationModule module,
      Provider<ResourceProvider> i18nProvider) {
    return new ScreenAnalyticsFactory(module, i18nProvider);
  }
}
