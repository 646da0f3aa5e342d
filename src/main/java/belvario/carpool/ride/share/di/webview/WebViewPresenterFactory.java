/*
 * Dagger factory behind the web view RouterLifecycleBinder binding: get() delegates to
 * provideWebViewPresenter, which reads both providers and passes the results to WebViewModule.
 */
package belvario.carpool.ride.share.di.webview;

import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new RouterLifecycleBinder on every get(), combining the web view Router with
 * DefaultActivityRouter.
 */
public final class WebViewPresenterFactory implements Factory<RouterLifecycleBinder> {
  private final WebViewModule module;

  /**
   * Source of the Router handed to the binder, read again on every get().
   */
  private final Provider<Router> containerProvider;

  /**
   * Supplies the DefaultActivityRouter used as the binder's second argument.
   */
  private final Provider<DefaultActivityRouter> webViewConfigProvider;

  public WebViewPresenterFactory(
      WebViewModule module,
      Provider<Router> containerProvider,
      Provider<DefaultActivityRouter> webViewConfigProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
    this.webViewConfigProvider = webViewConfigProvider;
  }

  public static WebViewPresenterFactory create(
      WebViewModule module,
      Provider<Router> containerProvider,
      Provider<DefaultActivityRouter> webViewConfigProvider) {
    return new WebViewPresenterFactory(module, containerProvider, webViewConfigProvider);
  }

  @Override
  public RouterLifecycleBinder get() {
    return provideWebViewPresenter();
  }

  public RouterLifecycleBinder provideWebViewPresenter() {
    // The Router is requested before DefaultActivityRouter, so a failure in the first provider
    // stops the second from running. A null binder raises NullPointerException.
    return Preconditions.checkNotNull(
          module.provideWebViewPresenter(containerProvider.get(), webViewConfigProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
