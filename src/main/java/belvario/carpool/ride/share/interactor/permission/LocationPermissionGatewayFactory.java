/*
 * Dagger factory for LocationPermissionGateway. It holds one Provider per constructor dependency.
 * The get method resolves all five providers on every call and builds a new gateway, so this class
 * caches nothing; the scope of each dependency is left to its provider. The create method only
 * stores providers, while newInstance builds a gateway straight from instances that are already
 * resolved.
 */
package belvario.carpool.ride.share.interactor.permission;

import belvario.carpool.ride.share.repository.PreferenceStore;
import belvario.carpool.ride.share.interactor.SplashInteractor;
import belvario.carpool.ride.share.services.remoteconfig.GeoPermissionConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationPermissionGatewayFactory implements Factory<LocationPermissionGateway> {
  private final Provider<LocationPermissionRequester> permissionSourceProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<PreferenceStore> promptCountStoreProvider;

  private final Provider<GeoPermissionConfig> remoteConfigProvider;

  private final Provider<SplashInteractor> permissionHistoryProvider;

  public LocationPermissionGatewayFactory(
      Provider<LocationPermissionRequester> permissionSourceProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<PreferenceStore> promptCountStoreProvider,
      Provider<GeoPermissionConfig> remoteConfigProvider,
      Provider<SplashInteractor> permissionHistoryProvider) {
    this.permissionSourceProvider = permissionSourceProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.promptCountStoreProvider = promptCountStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.permissionHistoryProvider = permissionHistoryProvider;
  }

  @Override
  public LocationPermissionGateway get() {
    // Providers are resolved in the constructor's argument order. Reordering the constructor
    // parameters means reordering these calls to match.
    return new LocationPermissionGateway(
        permissionSourceProvider.get(),
        locationMonitorProvider.get(),
        promptCountStoreProvider.get(),
        remoteConfigProvider.get(),
        permissionHistoryProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are used only when get runs.
   */
  public static LocationPermissionGatewayFactory create(
      Provider<LocationPermissionRequester> permissionSourceProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<PreferenceStore> promptCountStoreProvider,
      Provider<GeoPermissionConfig> remoteConfigProvider,
      Provider<SplashInteractor> permissionHistoryProvider) {
    return new LocationPermissionGatewayFactory(
        permissionSourceProvider,
        locationMonitorProvider,
        promptCountStoreProvider,
        remoteConfigProvider,
        permissionHistoryProvider);
  }

  /**
   * Builds a gateway without any providers. The gateway constructor is package-private, so code
   * outside this package has to go through this method or through get.
   */
  public static LocationPermissionGateway newInstance(
      LocationPermissionRequester permissionSource,
      LocationMonitor locationMonitor,
      PreferenceStore promptCountStore,
      GeoPermissionConfig remoteConfig,
      SplashInteractor permissionHistory) {
    return new LocationPermissionGateway(
        permissionSource,
        locationMonitor,
        promptCountStore,
        remoteConfig,
        permissionHistory);
  }
}
