/*
 * Supplies PageWebViewClient instances. get and newClient pull a fresh contract and mapper from
 * the providers each time. The static create builds a client directly from given instances, with
 * no factory involved.
 */
package belvario.carpool.ride.share.ui.webview;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageWebViewClientFactory implements Factory {
  private Provider<WebViewContract> contractProvider;

  private Provider<WebErrorMapper> errorMapperProvider;

  public PageWebViewClientFactory(Provider<WebViewContract> contractProvider, Provider<WebErrorMapper> errorMapperProvider) {
    this.contractProvider = contractProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public PageWebViewClient newClient() {
    return new PageWebViewClient(contractProvider.get(), errorMapperProvider.get());
  }

  public static PageWebViewClient create(WebViewContract contract, WebErrorMapper errorMapper) {
    return new PageWebViewClient(contract, errorMapper);
  }

  @Override
  public Object get() {
    return newClient();
  }
}
