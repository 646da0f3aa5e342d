/*
 * Dagger-style factory that creates a new DefaultInterceptorProvider on every get(). It resolves
 * the request signer, session store, logger and network interceptor from their providers at call
 * time.
 */
package belvario.carpool.ride.share.net.interceptor;

import belvario.carpool.ride.share.accounts.SessionStore;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.services.logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorProviderFactory implements Factory<DefaultInterceptorProvider> {
  private final Provider<RequestInterceptorChain> requestSignerProvider;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Any Interceptor binding is accepted here. Its instance becomes what the built provider's
   * networkInterceptor method returns.
   */
  private final Provider<Interceptor> networkInterceptorProvider;

  public InterceptorProviderFactory(
      Provider<RequestInterceptorChain> requestSignerProvider,
      Provider<SessionStore> sessionProvider,
      Provider<Logger> loggerProvider,
      Provider<Interceptor> networkInterceptorProvider) {
    this.requestSignerProvider = requestSignerProvider;
    this.sessionProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  public static InterceptorProviderFactory create(
      Provider<RequestInterceptorChain> requestSignerProvider,
      Provider<SessionStore> sessionProvider,
      Provider<Logger> loggerProvider,
      Provider<Interceptor> networkInterceptorProvider) {
    return new InterceptorProviderFactory(requestSignerProvider, sessionProvider, loggerProvider,
        networkInterceptorProvider);
  }

  public DefaultInterceptorProvider newInterceptorProvider() {
    // Arguments must stay in the DefaultInterceptorProvider constructor's order. The network
    // interceptor provider is consulted on each get(), so two providers built here share that
    // interceptor only if its binding returns the same instance.
    return new DefaultInterceptorProvider(
        requestSignerProvider.get(), sessionProvider.get(), loggerProvider.get(),
        networkInterceptorProvider.get());
  }

  @Override
  public DefaultInterceptorProvider get() {
    return newInterceptorProvider();
  }
}
