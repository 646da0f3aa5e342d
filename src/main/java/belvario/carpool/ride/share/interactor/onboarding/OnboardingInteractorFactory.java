/*
 * Supplies OnboardingInteractor instances for dagger by holding one javax.inject.Provider per
 * constructor dependency. Each get() asks every provider for a value and builds a new interactor
 * from them, with no caching. The raw dagger.internal.Factory type is implemented, so get()
 * returns Object and callers must cast it. Only the public eight-argument constructor is used, so
 * every instance gets the Android main-thread and Schedulers.io() defaults. Whether two
 * interactors share a dependency depends on what each provider returns, not on this class.
 */
package belvario.carpool.ride.share.interactor.onboarding;

import dagger.internal.Factory;

import belvario.carpool.ride.share.interactor.AppLaunchInteractor;
import belvario.carpool.ride.share.interactor.SplashInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.services.deeplink.DeepLinkClassifier;
import belvario.carpool.ride.share.services.deeplink.DeepLinkResolver;
import belvario.carpool.ride.share.services.version.AppVersionChecker;

public final class OnboardingInteractorFactory implements Factory {
  private final javax.inject.Provider<AccountRepository> authServiceProvider;

  private final javax.inject.Provider<AppVersionChecker> locationServiceProvider;

  private final javax.inject.Provider<PermissionGateway> permissionRepositoryProvider;

  private final javax.inject.Provider<SplashInteractor> preferenceInteractorProvider;

  private final javax.inject.Provider<AppLaunchInteractor> permissionInteractorProvider;

  private final javax.inject.Provider<DeepLinkResolver> uploadInteractorProvider;

  private final javax.inject.Provider<DeepLinkClassifier> uriInteractorProvider;

  private final javax.inject.Provider<RideInteractor> routeInteractorProvider;

  public OnboardingInteractorFactory(
      javax.inject.Provider<AccountRepository> authServiceProvider,
      javax.inject.Provider<AppVersionChecker> locationServiceProvider,
      javax.inject.Provider<PermissionGateway> permissionRepositoryProvider,
      javax.inject.Provider<SplashInteractor> preferenceInteractorProvider,
      javax.inject.Provider<AppLaunchInteractor> permissionInteractorProvider,
      javax.inject.Provider<DeepLinkResolver> uploadInteractorProvider,
      javax.inject.Provider<DeepLinkClassifier> uriInteractorProvider,
      javax.inject.Provider<RideInteractor> routeInteractorProvider) {
    this.authServiceProvider = authServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.permissionInteractorProvider = permissionInteractorProvider;
    this.uploadInteractorProvider = uploadInteractorProvider;
    this.uriInteractorProvider = uriInteractorProvider;
    this.routeInteractorProvider = routeInteractorProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor; it only calls that
   * constructor, so the stored providers are exactly the ones passed in.
   */
  public static OnboardingInteractorFactory create(
      javax.inject.Provider<AccountRepository> authServiceProvider,
      javax.inject.Provider<AppVersionChecker> locationServiceProvider,
      javax.inject.Provider<PermissionGateway> permissionRepositoryProvider,
      javax.inject.Provider<SplashInteractor> preferenceInteractorProvider,
      javax.inject.Provider<AppLaunchInteractor> permissionInteractorProvider,
      javax.inject.Provider<DeepLinkResolver> uploadInteractorProvider,
      javax.inject.Provider<DeepLinkClassifier> uriInteractorProvider,
      javax.inject.Provider<RideInteractor> routeInteractorProvider) {
    return new OnboardingInteractorFactory(
        authServiceProvider,
        locationServiceProvider,
        permissionRepositoryProvider,
        preferenceInteractorProvider,
        permissionInteractorProvider,
        uploadInteractorProvider,
        uriInteractorProvider,
        routeInteractorProvider);
  }

  public OnboardingInteractor createOnboardingInteractor() {
    // Arguments follow the public constructor's order, where the AppLaunchInteractor value comes
    // fifth, after SplashInteractor and before the two deep link services; these are distinct
    // types, so a misordering fails to compile.
    return new OnboardingInteractor(
        authServiceProvider.get(),
        locationServiceProvider.get(),
        permissionRepositoryProvider.get(),
        preferenceInteractorProvider.get(),
        permissionInteractorProvider.get(),
        uploadInteractorProvider.get(),
        uriInteractorProvider.get(),
        routeInteractorProvider.get());
  }

  /**
   * Raw Factory entry point; it delegates, so each injection receives a newly built interactor.
   */
  @Override
  public Object get() {
    return createOnboardingInteractor();
  }
}
