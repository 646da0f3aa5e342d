package belvario.carpool.ride.share.services.appversion;

import android.content.Context;

/**
 * Creates a new PackageAppVersionProvider per call, with the Context taken from the provider at
 * that moment.
 */
public final class AppVersionProviderFactory implements a.a.c {
  private final javax.a.a_2<Context> contextProvider;

  public AppVersionProviderFactory(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public PackageAppVersionProvider provideInstance() {
    return new PackageAppVersionProvider(contextProvider.get());
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static AppVersionProviderFactory of(javax.a.a_2<Context> contextProvider) {
    return new AppVersionProviderFactory(contextProvider);
  }
}
