package belvario.carpool.ride.share.ui.auth;

import a.a.c;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactory;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.auth.PhoneVerificationController;

import javax.a.a_2;

/**
 * Builds PhoneVerificationPresenter from eight sources, one per constructor argument and in the
 * same order.
 */
public final class PhoneVerificationPresenterFactory implements c {
  private final a_2<AuthSmsPresenter.PhoneVerificationScreen> viewProvider;

  private final a_2<Router> navigatorProvider;

  private final a_2<ExceptionHandler> errorHandlerProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<AuthSmsFactory> eventFactoryProvider;

  private final a_2<PhoneVerificationController> authServiceProvider;

  private final a_2<CodeVerificationPresenter> codeVerifierProvider;

  private final a_2<LoginFactory> providerEventsProvider;

  public PhoneVerificationPresenterFactory(
      a_2<AuthSmsPresenter.PhoneVerificationScreen> viewProvider,
      a_2<Router> navigatorProvider,
      a_2<ExceptionHandler> errorHandlerProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<AuthSmsFactory> eventFactoryProvider,
      a_2<PhoneVerificationController> authServiceProvider,
      a_2<CodeVerificationPresenter> codeVerifierProvider,
      a_2<LoginFactory> providerEventsProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.codeVerifierProvider = codeVerifierProvider;
    this.providerEventsProvider = providerEventsProvider;
  }

  /**
   * Static shortcut for the constructor. The argument order must match the presenter constructor's
   * order, since several sources could be swapped without a type error.
   */
  public static PhoneVerificationPresenterFactory create(
      a_2<AuthSmsPresenter.PhoneVerificationScreen> viewProvider,
      a_2<Router> navigatorProvider,
      a_2<ExceptionHandler> errorHandlerProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<AuthSmsFactory> eventFactoryProvider,
      a_2<PhoneVerificationController> authServiceProvider,
      a_2<CodeVerificationPresenter> codeVerifierProvider,
      a_2<LoginFactory> providerEventsProvider) {
    return new PhoneVerificationPresenterFactory(
        viewProvider,
        navigatorProvider,
        errorHandlerProvider,
        analyticsProvider,
        eventFactoryProvider,
        authServiceProvider,
        codeVerifierProvider,
        providerEventsProvider);
  }

  @Override
  public PhoneVerificationPresenter get() {
    return new PhoneVerificationPresenter(
        viewProvider.get(),
        navigatorProvider.get(),
        errorHandlerProvider.get(),
        analyticsProvider.get(),
        eventFactoryProvider.get(),
        authServiceProvider.get(),
        codeVerifierProvider.get(),
        providerEventsProvider.get());
  }

}
