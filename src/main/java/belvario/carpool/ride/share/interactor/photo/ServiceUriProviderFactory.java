/*
 * Dagger factory for ServiceUriProvider. Each get call resolves the image service from its
 * provider and builds a new ServiceUriProvider; create only wraps the provider.
 */
package belvario.carpool.ride.share.interactor.photo;

import belvario.carpool.ride.share.services.images.ImagePickerService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceUriProviderFactory implements Factory<ServiceUriProvider> {
  private final Provider<ImagePickerService> photoServiceProvider;

  public ServiceUriProviderFactory(Provider<ImagePickerService> photoServiceProvider) {
    this.photoServiceProvider = photoServiceProvider;
  }

  @Override
  public ServiceUriProvider get() {
    return new ServiceUriProvider(photoServiceProvider.get());
  }

  public static ServiceUriProviderFactory create(Provider<ImagePickerService> photoServiceProvider) {
    return new ServiceUriProviderFactory(photoServiceProvider);
  }
}
