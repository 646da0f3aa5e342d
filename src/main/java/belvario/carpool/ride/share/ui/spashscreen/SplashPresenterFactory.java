/*
 * Builds SplashPresenter instances for dependency injection from six providers. It implements the
 * raw Dagger Factory, so get() returns Object and only delegates to createPresenter(). Each call
 * to get() or createPresenter() pulls a value from every provider at that moment. Whether the
 * presenter's dependencies are shared or new per call therefore depends on how those providers are
 * scoped. The static create() is an alternative to calling the constructor directly.
 */
package belvario.carpool.ride.share.ui.spashscreen;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.onboarding.OnboardingInteractor;
import belvario.carpool.ride.share.interactor.user.ProfileLoader;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AppStartEvents;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The field names do not match the types they hold, so rely on the Provider type parameters when
 * wiring or changing dependencies.
 */
public final class SplashPresenterFactory implements Factory {
  private final Provider<OnboardingInteractor> tripInteractorProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AppStartEvents> analyticsFactoryProvider;

  private final Provider<ExceptionHandler> errorHandlerProvider;

  private final Provider<ProfileLoader> navigationInteractorProvider;

  private final Provider<Router> navigatorProvider;

  public SplashPresenterFactory(
      Provider<OnboardingInteractor> tripInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AppStartEvents> analyticsFactoryProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<ProfileLoader> navigationInteractorProvider,
      Provider<Router> navigatorProvider) {
    this.tripInteractorProvider = tripInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static SplashPresenterFactory create(
      Provider<OnboardingInteractor> tripInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AppStartEvents> analyticsFactoryProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<ProfileLoader> navigationInteractorProvider,
      Provider<Router> navigatorProvider) {
    return new SplashPresenterFactory(
        tripInteractorProvider,
        analyticsProvider,
        analyticsFactoryProvider,
        errorHandlerProvider,
        navigationInteractorProvider,
        navigatorProvider);
  }

  /**
   * Builds a new presenter on every call. Arguments are passed in SplashPresenter's constructor
   * order (onboarding, tracker, app-start events, exception handler, profile loader, router), so
   * reordering them would mismatch same-typed slots or fail to compile.
   */
  public SplashPresenter createPresenter() {
    return new SplashPresenter(
        tripInteractorProvider.get(),
        analyticsProvider.get(),
        analyticsFactoryProvider.get(),
        errorHandlerProvider.get(),
        navigationInteractorProvider.get(),
        navigatorProvider.get());
  }

  /**
   * This is the entry point the injection graph uses. It returns a fresh presenter rather than a
   * cached one.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
