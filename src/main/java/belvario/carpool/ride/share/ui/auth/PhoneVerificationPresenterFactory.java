/*
 * Produces a new PhoneVerificationPresenter on every get() by resolving eight providers in the
 * order of the presenter's public constructor. The CodeVerificationPresenter argument comes from
 * its own provider, so each phone presenter gets whatever that provider returns at get() time.
 * create is a static shortcut for the constructor.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AuthSmsFactory;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.auth.PhoneVerificationController;

import javax.inject.Provider;

public final class PhoneVerificationPresenterFactory implements Factory {
  /**
   * Providers are kept unresolved until get(), one for each constructor parameter in the same
   * order.
   */
  private final Provider<AuthSmsPresenter.PhoneVerificationScreen> viewProvider;

  private final Provider<Router> navigatorProvider;

  private final Provider<ExceptionHandler> errorHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AuthSmsFactory> eventFactoryProvider;

  private final Provider<PhoneVerificationController> authServiceProvider;

  private final Provider<CodeVerificationPresenter> codeVerifierProvider;

  private final Provider<LoginFactory> providerEventsProvider;

  /**
   * Keep this parameter order in step with create and get when adding a dependency, since all
   * three pass the providers by position.
   */
  public PhoneVerificationPresenterFactory(
      Provider<AuthSmsPresenter.PhoneVerificationScreen> viewProvider,
      Provider<Router> navigatorProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AuthSmsFactory> eventFactoryProvider,
      Provider<PhoneVerificationController> authServiceProvider,
      Provider<CodeVerificationPresenter> codeVerifierProvider,
      Provider<LoginFactory> providerEventsProvider) {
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
   * Static equivalent of the constructor that takes the same eight providers.
   */
  public static PhoneVerificationPresenterFactory create(
      Provider<AuthSmsPresenter.PhoneVerificationScreen> viewProvider,
      Provider<Router> navigatorProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AuthSmsFactory> eventFactoryProvider,
      Provider<PhoneVerificationController> authServiceProvider,
      Provider<CodeVerificationPresenter> codeVerifierProvider,
      Provider<LoginFactory> providerEventsProvider) {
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
    // Each call resolves every provider again. The presenter's constructor is public, so unlike
    // the other presenter factories here, this one does not rely on package access.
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
