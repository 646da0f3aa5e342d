/*
 * Dagger factory that builds a new QueryPresenter on each get() call from a QueryRelay and a
 * request code.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryPresenterFactory implements Factory<QueryPresenter> {
  private final Provider<QueryRelay> queryRelayProvider;
  private final Provider<Integer> requestCodeProvider;

  public QueryPresenterFactory(
      Provider<QueryRelay> queryRelayProvider,
      Provider<Integer> requestCodeProvider) {
    this.queryRelayProvider = queryRelayProvider;
    this.requestCodeProvider = requestCodeProvider;
  }

  public static QueryPresenterFactory create(
      Provider<QueryRelay> queryRelayProvider,
      Provider<Integer> requestCodeProvider) {
    return new QueryPresenterFactory(queryRelayProvider, requestCodeProvider);
  }

  @Override
  public QueryPresenter get() {
    // The request code is unboxed from Integer here, so the provider must not return null.
    return new QueryPresenter(queryRelayProvider.get(), requestCodeProvider.get());
  }
}
