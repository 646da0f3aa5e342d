/*
 * Dagger factory that builds a new AuthPresenter on each get() call. It holds a Provider for each
 * of the twelve constructor dependencies and resolves them only when get() runs. Whether each call
 * sees fresh or shared dependency instances depends on how each Provider is bound.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.LoginUseCase;
import belvario.carpool.ride.share.interactor.user.ProfileLoader;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactory;
import belvario.carpool.ride.share.services.analytics.factories.AuthSocialEvents;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.auth.PhoneVerificationController;
import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;

/**
 * Instances come from the static create method or the constructor; both only store the providers
 * and resolve nothing until get().
 */
public final class AuthPresenterFactory implements Factory<AuthPresenter> {
  private final Provider<AuthenticatorContract.AuthenticatorScreen> authViewProvider;
  private final Provider<LoginUseCase> authInteractorProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ExceptionHandler> errorHandlerProvider;
  private final Provider<ProfileLoader> pushInteractorProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<LoginFactory> authEventsProvider;
  private final Provider<AuthSmsFactory> signUpEventsProvider;
  private final Provider<AuthSocialEvents> loginEventsProvider;
  private final Provider<PhoneVerificationController> authServiceProvider;
  private final Provider<AuthEventSubject> chooserModelProvider;
  private final Provider<QueryRelay> queryRelayProvider;

  /**
   * Each argument is stored as given, with no null checks, so a missing provider fails only when
   * get() calls it.
   */
  public AuthPresenterFactory(
      Provider<AuthenticatorContract.AuthenticatorScreen> authViewProvider,
      Provider<LoginUseCase> authInteractorProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<ProfileLoader> pushInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<LoginFactory> authEventsProvider,
      Provider<AuthSmsFactory> signUpEventsProvider,
      Provider<AuthSocialEvents> loginEventsProvider,
      Provider<PhoneVerificationController> authServiceProvider,
      Provider<AuthEventSubject> chooserModelProvider,
      Provider<QueryRelay> queryRelayProvider) {
    this.authViewProvider = authViewProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.authEventsProvider = authEventsProvider;
    this.signUpEventsProvider = signUpEventsProvider;
    this.loginEventsProvider = loginEventsProvider;
    this.authServiceProvider = authServiceProvider;
    this.chooserModelProvider = chooserModelProvider;
    this.queryRelayProvider = queryRelayProvider;
  }

  /**
   * Static entry point that only forwards all twelve providers to the constructor in the same
   * order.
   */
  public static AuthPresenterFactory create(
      Provider<AuthenticatorContract.AuthenticatorScreen> authViewProvider,
      Provider<LoginUseCase> authInteractorProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<ProfileLoader> pushInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<LoginFactory> authEventsProvider,
      Provider<AuthSmsFactory> signUpEventsProvider,
      Provider<AuthSocialEvents> loginEventsProvider,
      Provider<PhoneVerificationController> authServiceProvider,
      Provider<AuthEventSubject> chooserModelProvider,
      Provider<QueryRelay> queryRelayProvider) {
    return new AuthPresenterFactory(authViewProvider,
        authInteractorProvider,
        routerProvider,
        errorHandlerProvider,
        pushInteractorProvider,
        analyticsProvider,
        authEventsProvider,
        signUpEventsProvider,
        loginEventsProvider,
        authServiceProvider,
        chooserModelProvider,
        queryRelayProvider);
  }

  @Override
  public AuthPresenter get() {
    // Arguments are positional and must follow the order of AuthPresenter's constructor. For
    // example, the ExceptionHandler is fourth because that constructor passes it to BasePresenter
    // through super. Swapping two providers of the same type would compile but wire the wrong
    // dependency.
    return new AuthPresenter(authViewProvider.get(),
        authInteractorProvider.get(),
        routerProvider.get(),
        errorHandlerProvider.get(),
        pushInteractorProvider.get(),
        analyticsProvider.get(),
        authEventsProvider.get(),
        signUpEventsProvider.get(),
        loginEventsProvider.get(),
        authServiceProvider.get(),
        chooserModelProvider.get(),
        queryRelayProvider.get());
  }
}
