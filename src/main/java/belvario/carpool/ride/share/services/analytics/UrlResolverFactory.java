/*
 * Dagger factory for UrlEventResolver. The factory itself is one shared instance, but each get()
 * builds a new resolver, and all those resolvers read the same static route tables.
 */
package belvario.carpool.ride.share.services.analytics;

import dagger.internal.Factory;

public final class UrlResolverFactory implements Factory<UrlEventResolver> {
  private static final UrlResolverFactory instance = new UrlResolverFactory();

  public static UrlResolverFactory getInstance() {
    return instance;
  }

  @Override
  public UrlEventResolver get() {
    return createResolver();
  }

  public UrlEventResolver createResolver() {
    return new UrlEventResolver();
  }
}
