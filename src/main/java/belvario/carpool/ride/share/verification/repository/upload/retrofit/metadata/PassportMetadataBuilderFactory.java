package belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata;

import a.a.c;

public final class PassportMetadataBuilderFactory
    implements c {
  /**
   * One shared factory instance. Each get() still returns a new builder.
   */
  private static final PassportMetadataBuilderFactory INSTANCE = new PassportMetadataBuilderFactory();

  @Override public PassportMetadataBuilder get() {
    return new PassportMetadataBuilder();
  }

  public static PassportMetadataBuilderFactory getInstance() {
    return INSTANCE;
  }
}
