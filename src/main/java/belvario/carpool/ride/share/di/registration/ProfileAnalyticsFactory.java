/*
 * Hands the ResourceProvider from its provider to RegistrationModule.provideProfileAnalytics. That
 * method reads a string resource and wraps it in a new PhotoRecognitionFactory. get() forwards to
 * getProfileAnalytics.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PhotoRecognitionFactory named from R.string.profile_create_screen through the
 * ResourceProvider.
 */
public final class ProfileAnalyticsFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<ResourceProvider> i18nProvider;

  public ProfileAnalyticsFactory(RegistrationModule module,
      Provider<ResourceProvider> i18nProvider) {
    this.module = module;
    this.i18nProvider = i18nProvider;
  }

  public PhotoRecognitionFactory getProfileAnalytics() {
    // The string is read and a new PhotoRecognitionFactory is made on every call, so a different
    // answer from the resource provider shows up in the next result. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileAnalytics(i18nProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getProfileAnalytics();
  }

  public static ProfileAnalyticsFactory create(RegistrationModule module,
      Provider<ResourceProvider> i18nProvider) {
    return new ProfileAnalyticsFactory(module, i18nProvider);
  }
}
