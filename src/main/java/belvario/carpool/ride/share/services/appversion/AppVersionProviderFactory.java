/*
 * Dagger factory that builds a PackageAppVersionProvider from the injected Context. get()
 * delegates to provideInstance(), and of() is a static shortcut for the constructor.
 */
package belvario.carpool.ride.share.services.appversion;

import android.content.Context;

public final class AppVersionProviderFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  public AppVersionProviderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is pulled from the provider on every call, and a new instance is returned each
   * time with nothing cached.
   */
  public PackageAppVersionProvider provideInstance() {
    return new PackageAppVersionProvider(contextProvider.get());
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static AppVersionProviderFactory of(javax.inject.Provider<Context> contextProvider) {
    return new AppVersionProviderFactory(contextProvider);
  }
}
