/*
 * Supplies a ContextDateFormatter by fetching the application and a DateFormatter from their
 * providers and handing both to AppModule.provideLocationTracker, which constructs the formatter
 * over them. Each get() repeats both the fetch and the construction.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.util.ContextDateFormatter;
import belvario.carpool.ride.share.util.DateFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationTrackerFactory implements Factory<ContextDateFormatter> {
  private final AppModule appModule;

  private final Provider<BelvaRioApplication> applicationProvider;

  /**
   * Resolved per call, so the scope of its binding decides whether separate formatters share one
   * DateFormatter.
   */
  private final Provider<DateFormatter> locationConfigProvider;

  public LocationTrackerFactory(
      AppModule appModule,
      Provider<BelvaRioApplication> applicationProvider,
      Provider<DateFormatter> locationConfigProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
    this.locationConfigProvider = locationConfigProvider;
  }

  @Override
  public ContextDateFormatter get() {
    return getLocationTracker();
  }

  public static LocationTrackerFactory create(
      AppModule appModule,
      Provider<BelvaRioApplication> applicationProvider,
      Provider<DateFormatter> locationConfigProvider) {
    return new LocationTrackerFactory(appModule, applicationProvider, locationConfigProvider);
  }

  /**
   * The application is fetched before the DateFormatter, matching the module's parameter order; a
   * null module result throws NullPointerException.
   */
  public ContextDateFormatter getLocationTracker() {
    return Preconditions.checkNotNull(
        appModule.provideLocationTracker(applicationProvider.get(), locationConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
