/*
 * Supplies the DocumentUploadService through Dagger's Factory interface: each get() resolves the
 * ApiServiceProvider and passes it to SendDocumentModule, which returns that provider's service; a
 * null service becomes a NullPointerException with the given message.
 */
package belvario.carpool.ride.share.di.profile.verification.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.verification.repository.upload.retrofit.DocumentUploadService;
import belvario.carpool.ride.share.network.retrofit.ApiServiceProvider;

public final class SendDocumentUploadServiceFactory implements Factory<DocumentUploadService> {
  private final SendDocumentModule module;

  /**
   * Resolved only when get() runs, not at construction, so the ApiServiceProvider is not needed
   * while this factory is being built.
   */
  private final Provider<ApiServiceProvider> apiServiceProviderProvider;

  public SendDocumentUploadServiceFactory(
      SendDocumentModule module, Provider<ApiServiceProvider> apiServiceProviderProvider) {
    this.module = module;
    this.apiServiceProviderProvider = apiServiceProviderProvider;
  }

  @Override
  public DocumentUploadService get() {
    return provideDocumentUploadService();
  }

  public static SendDocumentUploadServiceFactory create(
      SendDocumentModule module, Provider<ApiServiceProvider> apiServiceProviderProvider) {
    return new SendDocumentUploadServiceFactory(module, apiServiceProviderProvider);
  }

  public DocumentUploadService provideDocumentUploadService() {
    return Preconditions.checkNotNull(
        module.provideDocumentUploadService(apiServiceProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
