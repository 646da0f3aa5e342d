/*
 * Builds WebViewPresenter instances for Dagger's Factory interface from nine injected providers,
 * one per presenter constructor argument. Each get() call goes through createInstance, which pulls
 * a value from every provider and passes them all to the constructor. The static create method
 * skips the providers and builds a presenter from values the caller already holds. Both paths pass
 * arguments by position, so the order must stay the same as the presenter's constructor.
 */
package belvario.carpool.ride.share.ui.webview;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.web.UrlGate;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ActionSupplier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenterProvider implements Factory<WebViewPresenter> {

  private Provider<WebViewContract.WebViewFragmentView> apiProvider;
  private Provider<UrlGate> interactorProvider;
  private Provider<Router> preferencesProvider;
  private Provider<ExceptionHandler> errorHandlerProvider;
  /**
   * The title, subtitle and button label providers all have the same type, so swapping two of them
   * still compiles but puts the wrong text into the presenter.
   */
  private Provider<String> titleProvider;
  private Provider<String> subtitleProvider;
  private Provider<String> buttonLabelProvider;
  private Provider<AnalyticsTracker> analyticsProvider;
  private Provider<ActionSupplier> analyticsFactoryProvider;

  public WebViewPresenterProvider(Provider<WebViewContract.WebViewFragmentView> apiProvider, Provider<UrlGate> interactorProvider, Provider<Router> preferencesProvider, Provider<ExceptionHandler> errorHandlerProvider, Provider<String> titleProvider, Provider<String> subtitleProvider, Provider<String> buttonLabelProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ActionSupplier> analyticsFactoryProvider) {
    this.apiProvider = apiProvider;
    this.interactorProvider = interactorProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.titleProvider = titleProvider;
    this.subtitleProvider = subtitleProvider;
    this.buttonLabelProvider = buttonLabelProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  /**
   * Passes ready-made values straight through, so no provider is consulted; the argument order
   * mirrors the presenter constructor exactly.
   */
  public static WebViewPresenter create(WebViewContract.WebViewFragmentView view,
      UrlGate urlGate, Router prefs, ExceptionHandler errorHandler, String title,
      String subtitle, String buttonLabel, AnalyticsTracker analyticsTracker,
      ActionSupplier viewEventFactory) {
    return new WebViewPresenter(view, urlGate, prefs, errorHandler, title, subtitle, buttonLabel,
        analyticsTracker, viewEventFactory);
  }

  public WebViewPresenter createInstance() {
    // Calls get() on all nine providers in constructor order and returns a new presenter each
    // time; nothing is cached in this class.
    return new WebViewPresenter(apiProvider.get(), interactorProvider.get(),
        preferencesProvider.get(), errorHandlerProvider.get(), titleProvider.get(),
        subtitleProvider.get(), buttonLabelProvider.get(), analyticsProvider.get(),
        analyticsFactoryProvider.get());
  }

  /**
   * Delegates to createInstance, so every get() call yields a distinct presenter.
   */
  @Override public WebViewPresenter get() {
    return createInstance();
  }
}
