/*
 * Builds TutorialPresenterImpl instances for the dependency graph: the graph gets this factory
 * through create or the constructor, and each get call forwards to newPresenter. Every provider is
 * asked for a value at each construction. Whether two presenters share a view, interactor or
 * tracker therefore depends only on how those providers are scoped.
 */
package belvario.carpool.ride.share.ui.tutorial;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.SplashInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;
import belvario.carpool.ride.share.services.analytics.factories.TutorialFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for TutorialPresenterImpl. Every get builds a new presenter from the current
 * provider values.
 */
public final class TutorialPresenterFactory implements Factory {
  private final Provider<TutorialPresenter.TutorialView> viewProvider;

  private final Provider<SplashInteractor> splashInteractorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ExceptionHandler> errorHandlerProvider;

  private final Provider<PermissionResultRelay> permissionCheckerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<TutorialFactory> tutorialFactoryProvider;

  private final Provider<UserPropertySetter> sessionTrackerProvider;

  /**
   * Only stores the providers and calls none of them. Dependencies are resolved when a presenter
   * is first requested, and again for every later request.
   */
  public TutorialPresenterFactory(
      Provider<TutorialPresenter.TutorialView> viewProvider,
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<PermissionResultRelay> permissionCheckerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TutorialFactory> tutorialFactoryProvider,
      Provider<UserPropertySetter> sessionTrackerProvider) {
    this.viewProvider = viewProvider;
    this.splashInteractorProvider = splashInteractorProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.tutorialFactoryProvider = tutorialFactoryProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
  }

  /**
   * Calls get once on each of the eight providers, in constructor order. The returned presenter
   * has no state beyond its new, empty step list.
   */
  public TutorialPresenterImpl newPresenter() {
    // Argument order must match the TutorialPresenterImpl constructor: view, interactor, router,
    // error handler, permission relay, analytics, tutorial factory, session tracker.
    return new TutorialPresenterImpl(
        viewProvider.get(),
        splashInteractorProvider.get(),
        routerProvider.get(),
        errorHandlerProvider.get(),
        permissionCheckerProvider.get(),
        analyticsProvider.get(),
        tutorialFactoryProvider.get(),
        sessionTrackerProvider.get());
  }

  /**
   * Static entry point with the same eight parameters as the constructor; it adds nothing but the
   * allocation, so either path yields an equivalent factory.
   */
  public static TutorialPresenterFactory create(
      Provider<TutorialPresenter.TutorialView> viewProvider,
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<PermissionResultRelay> permissionCheckerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<TutorialFactory> tutorialFactoryProvider,
      Provider<UserPropertySetter> sessionTrackerProvider) {
    return new TutorialPresenterFactory(
        viewProvider,
        splashInteractorProvider,
        routerProvider,
        errorHandlerProvider,
        permissionCheckerProvider,
        analyticsProvider,
        tutorialFactoryProvider,
        sessionTrackerProvider);
  }

  /**
   * The raw Factory interface returns Object, so callers get an untyped reference to the
   * TutorialPresenterImpl that newPresenter builds.
   */
  @Override
  public Object get() {
    return newPresenter();
  }
}
