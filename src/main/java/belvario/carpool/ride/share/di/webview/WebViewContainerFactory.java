/*
 * Dagger factory for the web view Router. Each get() reads a ScreenStore from its provider and
 * asks WebViewModule.provideContainer, which looks up the store keyed "web_view_container_id".
 */
package belvario.carpool.ride.share.di.webview;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewContainerFactory implements Factory<Router> {
  private final WebViewModule module;

  private final Provider<ScreenStore> registryProvider;

  public WebViewContainerFactory(WebViewModule module, Provider<ScreenStore> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  public static WebViewContainerFactory create(
      WebViewModule module, Provider<ScreenStore> registryProvider) {
    return new WebViewContainerFactory(module, registryProvider);
  }

  @Override
  public Router get() {
    return provideContainer();
  }

  public Router provideContainer() {
    // No caching happens here, so each call repeats the lookup. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
          module.provideContainer(registryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
