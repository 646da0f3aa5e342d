/*
 * Factory that builds a new DocumentMetadataBuilder on each get() call, reading both providers
 * again every time. The bound MetadataBuilder provider decides which subclass the uploader gets,
 * and so whether uploads carry passport or driver licence metadata. create() is a static shortcut
 * to the constructor.
 */
package belvario.carpool.ride.share.verification.repository.upload.retrofit;

import dagger.internal.Factory;

import belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata.MetadataBuilder;

import javax.inject.Provider;

public final class RetrofitDocumentUploaderFactory implements Factory {

  private final Provider<DocumentUploadService> serviceProvider;

  private final Provider<MetadataBuilder> metadataBuilderProvider;

  public RetrofitDocumentUploaderFactory(
      Provider<DocumentUploadService> serviceProvider,
      Provider<MetadataBuilder> metadataBuilderProvider) {
    this.serviceProvider = serviceProvider;
    this.metadataBuilderProvider = metadataBuilderProvider;
  }

  @Override
  public DocumentMetadataBuilder get() {
    return new DocumentMetadataBuilder(serviceProvider.get(), metadataBuilderProvider.get());
  }

  public static RetrofitDocumentUploaderFactory create(
      Provider<DocumentUploadService> serviceProvider,
      Provider<MetadataBuilder> metadataBuilderProvider) {
    return new RetrofitDocumentUploaderFactory(serviceProvider, metadataBuilderProvider);
  }
}
