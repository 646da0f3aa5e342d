/*
 * Supplies a DocumentVerifyFactory, built by EditModule.provideEditDocument from a
 * ResourceProvider and a DocumentVerifyConfig. It reads both from their providers at each request.
 * Construction only stores references, so nothing is resolved until get runs.
 */
package belvario.carpool.ride.share.di.profile.verification.edit;

import belvario.carpool.ride.share.services.analytics.factories.DocumentVerifyFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.verification.DocumentVerifyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditDocumentFactory implements Factory {
  private final EditModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DocumentVerifyConfig> configProvider;

  public EditDocumentFactory(
      EditModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  public static EditDocumentFactory create(
      EditModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<DocumentVerifyConfig> configProvider) {
    return new EditDocumentFactory(module, resourceProvider, configProvider);
  }

  public DocumentVerifyFactory provideEditDocument() {
    // The two providers are read in argument order, resources first and then config. checkNotNull
    // rejects a null result with NullPointerException.
    return Preconditions.checkNotNull(module.provideEditDocument(resourceProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Delegates to provideEditDocument, so code that holds only the raw Factory gets the same kind
    // of object.
    return provideEditDocument();
  }
}
