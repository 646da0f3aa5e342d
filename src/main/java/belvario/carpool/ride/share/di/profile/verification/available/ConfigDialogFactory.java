/*
 * Supplies a DocumentVerifyYesEvents on demand. It reads a ResourceProvider and a
 * DocumentVerifyConfig from their providers and hands both to ConfigDialogModule. The static
 * create and the constructor only store the three collaborators. All the work happens when get or
 * provideConfigDialog runs, and it runs again on every call.
 */
package belvario.carpool.ride.share.di.profile.verification.available;

import belvario.carpool.ride.share.services.analytics.factories.DocumentVerifyYesEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigDialogFactory implements Factory {
  /**
   * Module whose provideConfigDialog builds the returned object; this factory only calls it.
   */
  private final ConfigDialogModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DocumentVerifyConfig> configProvider;

  public ConfigDialogFactory(
      ConfigDialogModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  public static ConfigDialogFactory create(
      ConfigDialogModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    return new ConfigDialogFactory(module, resourceProvider, configProvider);
  }

  public DocumentVerifyYesEvents provideConfigDialog() {
    // Both providers are asked on every call. If the module returns null, checkNotNull throws
    // NullPointerException with the given message instead of passing null on.
    return Preconditions.checkNotNull(module.provideConfigDialog(resourceProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Raw Factory contract: callers receive an Object and must cast it to DocumentVerifyYesEvents.
    return provideConfigDialog();
  }
}
