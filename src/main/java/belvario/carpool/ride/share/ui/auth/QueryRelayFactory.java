/*
 * Stateless singleton Dagger factory whose get() creates a new QueryRelay on every call; sharing
 * one relay depends on how the binding is scoped.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

public final class QueryRelayFactory implements Factory<QueryRelay> {
  public static QueryRelayFactory getInstance() {
    return INSTANCE;
  }

  private static final QueryRelayFactory INSTANCE = new QueryRelayFactory();


  @Override
  public QueryRelay get() {
    return new QueryRelay();
  }
}
