/*
 * Dagger factory for the ImagePickerFactory analytics helper, which PermissionsModule builds from
 * a ResourceProvider.
 */
package belvario.carpool.ride.share.permissions.module;

import belvario.carpool.ride.share.services.analytics.factories.ImagePickerFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class PermissionsAnalyticsFactory implements dagger.internal.Factory {
  private final PermissionsModule module;

  private final javax.inject.Provider<ResourceProvider> servicesProvider;

  public PermissionsAnalyticsFactory(
      PermissionsModule module, javax.inject.Provider<ResourceProvider> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  /**
   * Resolves the ResourceProvider and creates a new ImagePickerFactory on every call. A null
   * result throws a NullPointerException with the quoted message.
   */
  public ImagePickerFactory getImagePickerFactory() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAnalyticsFactory(servicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getImagePickerFactory();
  }

  public static PermissionsAnalyticsFactory create(
      PermissionsModule module, javax.inject.Provider<ResourceProvider> servicesProvider) {
    return new PermissionsAnalyticsFactory(module, servicesProvider);
  }
}
