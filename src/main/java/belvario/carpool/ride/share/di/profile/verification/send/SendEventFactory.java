/*
 * Supplies a DocumentSendEventFactory through Dagger's Factory interface: each get() resolves the
 * resource provider and document config and passes them to SendDocumentModule, which builds a new
 * event factory from the send_document string and that config. A null result becomes a
 * NullPointerException with the given message.
 */
package belvario.carpool.ride.share.di.profile.verification.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.DocumentSendEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

public final class SendEventFactory implements Factory<DocumentSendEventFactory> {
  private final SendDocumentModule module;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Decides which document the send events describe, such as the LICENCE or PASSPORT value from
   * the config modules.
   */
  private final Provider<DocumentVerifyConfig> configProvider;

  public SendEventFactory(
      SendDocumentModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DocumentSendEventFactory get() {
    return provideSendEventFactory();
  }

  public static SendEventFactory create(
      SendDocumentModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    return new SendEventFactory(module, resourceProvider, configProvider);
  }

  public DocumentSendEventFactory provideSendEventFactory() {
    // No caching: every call builds another event factory.
    return Preconditions.checkNotNull(
        module.provideSendEventFactory(resourceProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
