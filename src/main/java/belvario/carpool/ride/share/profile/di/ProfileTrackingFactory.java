/*
 * Supplies an OkFactory from ProfileEditModule.provideWarningEvent, feeding it a ResourceProvider
 * fetched from its provider on each get().
 */
package belvario.carpool.ride.share.profile.di;

import static dagger.internal.Preconditions.checkNotNull;

import belvario.carpool.ride.share.services.analytics.factories.OkFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileTrackingFactory implements Factory<OkFactory> {
  private final ProfileEditModule module;

  private final Provider<ResourceProvider> servicesProvider;

  public ProfileTrackingFactory(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  public static ProfileTrackingFactory create(
      ProfileEditModule module, Provider<ResourceProvider> servicesProvider) {
    return new ProfileTrackingFactory(module, servicesProvider);
  }

  /**
   * The ResourceProvider is resolved only here, at call time. If the module returns null,
   * checkNotNull throws a NullPointerException with the message below instead of returning it.
   */
  public OkFactory provideProfileTracking() {
    return checkNotNull(
        module.provideWarningEvent(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkFactory get() {
    return provideProfileTracking();
  }
}
