/*
 * Stateless factory held as one shared instance through getInstance(); each get() builds a fresh
 * PassportMetadataBuilder, so no builder is shared through it.
 */
package belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata;

import dagger.internal.Factory;

public final class PassportMetadataBuilderFactory
    implements Factory {
  private static final PassportMetadataBuilderFactory INSTANCE = new PassportMetadataBuilderFactory();

  @Override public PassportMetadataBuilder get() {
    return new PassportMetadataBuilder();
  }

  public static PassportMetadataBuilderFactory getInstance() {
    return INSTANCE;
  }
}
