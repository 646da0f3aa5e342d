/*
 * Supplies a DocumentEditEvents by fetching a ResourceProvider and a DocumentVerifyConfig from
 * their providers and passing both to EditModule.provideBadProfile. EditDocumentFactory,
 * ProfileBundleFactory and ProfilePassportFactory use the same module type, each calling a
 * different one of its methods.
 */
package belvario.carpool.ride.share.di.profile.verification.edit;

import belvario.carpool.ride.share.services.analytics.factories.DocumentEditEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BadProfileFactory implements Factory {
  private final EditModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DocumentVerifyConfig> configProvider;

  public BadProfileFactory(
      EditModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  public static BadProfileFactory create(
      EditModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    return new BadProfileFactory(module, resourceProvider, configProvider);
  }

  public DocumentEditEvents provideBadProfile() {
    // The providers are read on every call, so a new DocumentEditEvents is built each time. A null
    // from the module becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideBadProfile(resourceProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Raw Factory entry point; the result is typed as Object.
    return provideBadProfile();
  }
}
