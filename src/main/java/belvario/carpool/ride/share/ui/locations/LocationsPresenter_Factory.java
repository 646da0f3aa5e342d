/*
 * A Dagger factory that builds a new LocationsPresenter on every get() call. It takes one instance
 * from each of eight providers and passes them in constructor order. The fields hold providers
 * rather than instances, so each call queries them again, and whether the same dependency object
 * comes back depends on how each provider is scoped.
 */
package belvario.carpool.ride.share.ui.locations;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.interactor.DeferredFetcher;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationsPresenter_Factory implements Factory<LocationsPresenter> {
  /**
   * Despite its name, this supplies the view, the presenter's first constructor argument.
   */
  private final Provider<LocationsContract.LocationsView> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SearchSubscriptionConfig> remoteConfigProvider;

  private final Provider<PermissionGateway> userInteractorProvider;

  private final Provider<PerformanceMonitor> performanceTrackerProvider;

  private final Provider<DeferredFetcher> cityInteractorProvider;

  private final Provider<ExceptionHandler> errorHandlerProvider;

  public LocationsPresenter_Factory(
      Provider<LocationsContract.LocationsView> presenterProvider,
      Provider<Router> routerProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SearchSubscriptionConfig> remoteConfigProvider,
      Provider<PermissionGateway> userInteractorProvider,
      Provider<PerformanceMonitor> performanceTrackerProvider,
      Provider<DeferredFetcher> cityInteractorProvider,
      Provider<ExceptionHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static shortcut that forwards to the constructor with the same argument order.
   */
  public static LocationsPresenter_Factory create(
      Provider<LocationsContract.LocationsView> presenterProvider,
      Provider<Router> routerProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SearchSubscriptionConfig> remoteConfigProvider,
      Provider<PermissionGateway> userInteractorProvider,
      Provider<PerformanceMonitor> performanceTrackerProvider,
      Provider<DeferredFetcher> cityInteractorProvider,
      Provider<ExceptionHandler> errorHandlerProvider) {
    return new LocationsPresenter_Factory(
        presenterProvider,
        routerProvider,
        locationInteractorProvider,
        remoteConfigProvider,
        userInteractorProvider,
        performanceTrackerProvider,
        cityInteractorProvider,
        errorHandlerProvider);
  }

  public LocationsPresenter createPresenter() {
    // The arguments must follow the LocationsPresenter constructor order: view, router, location
    // interactor, config, permission gateway, monitor, fetcher, handler. All eight types differ,
    // so a swapped argument fails to compile.
    return new LocationsPresenter(
        presenterProvider.get(),
        routerProvider.get(),
        locationInteractorProvider.get(),
        remoteConfigProvider.get(),
        userInteractorProvider.get(),
        performanceTrackerProvider.get(),
        cityInteractorProvider.get(),
        errorHandlerProvider.get());
  }

  @Override
  public LocationsPresenter get() {
    // Delegates to createPresenter, so each injection gets a fresh presenter with freshly
    // requested dependencies.
    return createPresenter();
  }
}
