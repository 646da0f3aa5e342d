/*
 * Dagger-style factory that builds a fresh AnalyticsInterceptor on every get(). It pulls the
 * tracker, URL mapper, review event factory and booking result factory from their providers at
 * call time.
 */
package belvario.carpool.ride.share.net.interceptor;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UrlMapper;
import belvario.carpool.ride.share.services.analytics.factories.BookingResultFactory;
import belvario.carpool.ride.share.services.analytics.factories.ReviewEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsInterceptorFactory implements Factory<AnalyticsInterceptor> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<UrlMapper> eventMapperProvider;

  private final Provider<ReviewEventFactory> eventFactoryProvider;

  /**
   * Holds the BookingResultFactory provider, whose value becomes the fourth constructor argument
   * of AnalyticsInterceptor.
   */
  private final Provider<BookingResultFactory> userProvider;

  public AnalyticsInterceptorFactory(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UrlMapper> eventMapperProvider,
      Provider<ReviewEventFactory> eventFactoryProvider,
      Provider<BookingResultFactory> userProvider) {
    this.analyticsProvider = analyticsProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.userProvider = userProvider;
  }

  /**
   * Equivalent to calling the constructor directly with the same four providers.
   */
  public static AnalyticsInterceptorFactory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UrlMapper> eventMapperProvider,
      Provider<ReviewEventFactory> eventFactoryProvider,
      Provider<BookingResultFactory> userProvider) {
    return new AnalyticsInterceptorFactory(
        analyticsProvider, eventMapperProvider, eventFactoryProvider, userProvider);
  }

  public AnalyticsInterceptor newAnalyticsInterceptor() {
    // Argument order follows AnalyticsInterceptor's constructor: tracker, URL mapper, review
    // factory, booking factory. Every get() invokes all four providers, so each interceptor may
    // receive new dependencies unless those providers return shared instances.
    return new AnalyticsInterceptor(
        analyticsProvider.get(), eventMapperProvider.get(), eventFactoryProvider.get(),
        userProvider.get());
  }

  @Override
  public AnalyticsInterceptor get() {
    return newAnalyticsInterceptor();
  }
}
