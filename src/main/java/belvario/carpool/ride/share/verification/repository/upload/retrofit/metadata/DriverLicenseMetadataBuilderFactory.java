/*
 * Stateless factory kept as one shared instance; each get() still returns a new
 * DriverLicenseMetadataBuilder, so no builder is shared through it.
 */
package belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata;

import dagger.internal.Factory;

public final class DriverLicenseMetadataBuilderFactory
    implements Factory {
  private static final DriverLicenseMetadataBuilderFactory INSTANCE = new DriverLicenseMetadataBuilderFactory();

  @Override public DriverLicenseMetadataBuilder get() {
    return new DriverLicenseMetadataBuilder();
  }

  public static DriverLicenseMetadataBuilderFactory getInstance() {
    return INSTANCE;
  }
}
