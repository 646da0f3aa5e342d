/*
 * Each get() goes straight to ProfileModule, and nothing is cached here. Because that module
 * method builds a new ProfileFactory on every call and reads the label string at call time, every
 * request gets a fresh instance.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ProfileModule.provideProfileAnalyticsFactory, producing a ProfileFactory
 * named after the R.string.profile_screen label.
 */
public final class ProfileModuleAnalyticsFactory implements Factory<ProfileFactory> {
  private final ProfileModule profileModule;

  /**
   * Held unresolved until provideAnalyticsFactory runs.
   */
  private final Provider<ResourceProvider> servicesProvider;

  public ProfileModuleAnalyticsFactory(
      ProfileModule profileModule, Provider<ResourceProvider> servicesProvider) {
    this.profileModule = profileModule;
    this.servicesProvider = servicesProvider;
  }

  public static ProfileModuleAnalyticsFactory create(
      ProfileModule profileModule, Provider<ResourceProvider> servicesProvider) {
    return new ProfileModuleAnalyticsFactory(profileModule, servicesProvider);
  }

  public ProfileFactory provideAnalyticsFactory() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of passing null on.
    return checkNotNull(
        profileModule.provideProfileAnalyticsFactory(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileFactory get() {
    // Delegates, so get() and direct calls share the same null check.
    return provideAnalyticsFactory();
  }
}
