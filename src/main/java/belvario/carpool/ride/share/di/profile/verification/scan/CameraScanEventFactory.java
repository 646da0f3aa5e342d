/*
 * Supplies a DocumentScanEventFactory through Dagger's Factory interface: each get() resolves the
 * resource provider and the document config and hands them to CameraScanModule, which builds a new
 * event factory from the scan_document string and that config. A null result becomes a
 * NullPointerException with the given message.
 */
package belvario.carpool.ride.share.di.profile.verification.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.DocumentScanEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public final class CameraScanEventFactory
    implements Factory<DocumentScanEventFactory> {
  private final CameraScanModule module;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Bound elsewhere, for example by LicenceConfigModule or PassportConfigModule, which give the
   * LICENCE and PASSPORT values.
   */
  private final Provider<DocumentVerifyConfig> configProvider;

  public CameraScanEventFactory(
      CameraScanModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DocumentScanEventFactory get() {
    return provideDocumentScanEventFactory();
  }

  public static CameraScanEventFactory create(
      CameraScanModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    return new CameraScanEventFactory(module, resourceProvider, configProvider);
  }

  public DocumentScanEventFactory provideDocumentScanEventFactory() {
    // No caching: each call builds another event factory.
    return Preconditions.checkNotNull(
        module.provideDocumentScanEventFactory(resourceProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
