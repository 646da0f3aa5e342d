/*
 * Dagger factory for UserPropertySetter. It keeps the AnalyticsTracker provider and resolves it on
 * every get(), returning a new setter each time. It can call the setter's package-private
 * constructor because it is in the same package.
 */
package belvario.carpool.ride.share.services.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPropertySetterProvider implements Factory<UserPropertySetter> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public UserPropertySetterProvider(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserPropertySetter get() {
    return newUserPropertySetter();
  }

  public static UserPropertySetterProvider create(Provider<AnalyticsTracker> analyticsProvider) {
    return new UserPropertySetterProvider(analyticsProvider);
  }

  public UserPropertySetter newUserPropertySetter() {
    return new UserPropertySetter(analyticsProvider.get());
  }
}
