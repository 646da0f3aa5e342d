package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

import javax.inject.Provider;

/**
 * Factory that builds a fresh DocumentItemMapper on every get(), asking providerSource for a
 * ResourceProvider each time; create is a static shorthand for the constructor.
 */
public final class DocumentItemMapperProvider implements dagger.internal.Factory {

  private final Provider<ResourceProvider> providerSource;

  public DocumentItemMapperProvider(Provider<ResourceProvider> providerSource) {
    this.providerSource = providerSource;
  }

  public static DocumentItemMapperProvider create(Provider<ResourceProvider> providerSource) {
    return new DocumentItemMapperProvider(providerSource);
  }

  public DocumentItemMapper newMapper() {
    // Each call fetches from providerSource again, so whether mappers share one ResourceProvider
    // depends on that provider.
    return new DocumentItemMapper(providerSource.get());
  }

  @Override
  public Object get() {
    return newMapper();
  }
}
