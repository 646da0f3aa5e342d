/*
 * Dagger factory that hands out a ProfileFactory by calling ProfileEditModule.provideScreenEvent
 * on each get, with a ResourceProvider taken freshly from its provider every time. Nothing is
 * cached, so repeated calls may yield different instances.
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the ProfileFactory through ProfileEditModule.provideScreenEvent, fed with a
 * ResourceProvider.
 */
public final class ProfileEditAnalyticsFactory implements Factory<ProfileFactory> {
  private final ProfileEditModule module;

  private final Provider<ResourceProvider> servicesProvider;

  public ProfileEditAnalyticsFactory(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  /**
   * Equivalent to the constructor; it gives generated code a static way to build the factory.
   */
  public static ProfileEditAnalyticsFactory create(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    return new ProfileEditAnalyticsFactory(module, servicesProvider);
  }

  /**
   * A null from the module throws NullPointerException with this message, so injection sites never
   * receive null.
   */
  public ProfileFactory provideProfileAnalytics() {
    return checkNotNull(
        module.provideScreenEvent(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileFactory get() {
    return provideProfileAnalytics();
  }
}
