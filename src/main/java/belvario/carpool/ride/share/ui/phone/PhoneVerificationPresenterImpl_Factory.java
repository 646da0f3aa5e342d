/*
 * Builds PhoneVerificationPresenterImpl instances for the Dagger graph from twelve providers, one
 * per constructor parameter. The static create method and the constructor only store the
 * providers, and nothing is resolved until get. That method asks every provider for a value and
 * passes the values, in constructor order, to a new presenter. Each get call therefore builds a
 * fresh presenter; whether the dependencies themselves are shared depends on the providers
 * supplied.
 */
package belvario.carpool.ride.share.ui.phone;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.CountryRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactory;
import belvario.carpool.ride.share.services.remoteconfig.PhoneVerificationConfigProvider;
import belvario.carpool.ride.share.services.verification.VerificationControllerWrapper;
import belvario.carpool.ride.share.ui.auth.CodeVerificationPresenter;
import belvario.carpool.ride.share.ui.auth.HintPicker;
import belvario.carpool.ride.share.ui.auth.QueryRelay;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhoneVerificationPresenterImpl_Factory
    implements Factory<PhoneVerificationPresenterImpl> {

  /**
   * The fields mirror the presenter's constructor parameters. Adding a dependency needs a field, a
   * constructor parameter, a create parameter and a matching argument position in get.
   */
  private final Provider<PhoneNumberPresenter.View2> viewProvider;

    private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<VerificationControllerWrapper> verificationControllerProvider;

  private final Provider<LoginFactory> loginFactoryProvider;

  private final Provider<Router> navigatorProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CodeVerificationPresenter> codeVerificationPresenterProvider;
  /**
   * Supplies the phone-verification analytics event factory, separate from the LoginFactory
   * provider above.
   */
  private final Provider<PhoneVerificationFactory> factoryProvider;
  private final Provider<HintPicker> hintPickerProvider;
  private final Provider<QueryRelay> queryRelayProvider;
  private final Provider<PhoneVerificationConfigProvider> configProvider;

  /**
   * Only stores the providers; no dependency is created until get.
   */
  public PhoneVerificationPresenterImpl_Factory(
          Provider<PhoneNumberPresenter.View2> viewProvider,
          Provider<CountryRepository> countryRepositoryProvider,
      Provider<VerificationControllerWrapper> verificationControllerProvider,
      Provider<LoginFactory> loginFactoryProvider,
      Provider<Router> navigatorProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CodeVerificationPresenter> codeVerificationPresenterProvider,
      Provider<PhoneVerificationFactory> factoryProvider,
      Provider<HintPicker> hintPickerProvider,
      Provider<QueryRelay> queryRelayProvider,
      Provider<PhoneVerificationConfigProvider> configProvider) {
    this.viewProvider = viewProvider;
      this.countryRepositoryProvider = countryRepositoryProvider;
    this.verificationControllerProvider = verificationControllerProvider;
    this.loginFactoryProvider = loginFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.codeVerificationPresenterProvider = codeVerificationPresenterProvider;
    this.factoryProvider = factoryProvider;
    this.hintPickerProvider = hintPickerProvider;

    this.queryRelayProvider = queryRelayProvider;
    this.configProvider = configProvider;
  }

  /**
   * Equivalent to calling the constructor; it only wraps the given providers.
   */
  public static PhoneVerificationPresenterImpl_Factory create(
          Provider<PhoneNumberPresenter.View2> view,
          Provider<CountryRepository> countryRepository,
      Provider<VerificationControllerWrapper> verificationController,
          Provider<LoginFactory> loginFactory,
      Provider<Router> navigator,
      Provider<ExceptionHandler> exceptionHandler,
          Provider<AnalyticsTracker> analytics,
      Provider<CodeVerificationPresenter> codeVerificationPresenter,
      Provider<PhoneVerificationFactory> factory,
      Provider<HintPicker> hintPicker,
      Provider<QueryRelay> queryRelay,
      Provider<PhoneVerificationConfigProvider> configProvider) {
    return new PhoneVerificationPresenterImpl_Factory(
            view,
            countryRepository,
        verificationController,
            loginFactory,
        navigator,
        exceptionHandler,
            analytics,
        codeVerificationPresenter,
        factory,
        hintPicker,
        queryRelay,
        configProvider);
  }

  @Override
  public PhoneVerificationPresenterImpl get() {
    // Provider values are fetched in constructor order and passed straight through without
    // caching, so a second call returns a different presenter instance.
    return new PhoneVerificationPresenterImpl(
            viewProvider.get(),
            countryRepositoryProvider.get(),
        verificationControllerProvider.get(),
            loginFactoryProvider.get(),
        navigatorProvider.get(),
        exceptionHandlerProvider.get(),
            analyticsProvider.get(),
        codeVerificationPresenterProvider.get(),
        factoryProvider.get(),
        hintPickerProvider.get(),
        queryRelayProvider.get(),
        configProvider.get());
  }

}
