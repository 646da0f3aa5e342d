/*
 * Dependency-injection factory that builds a ComplaintRepository from an injected Context
 * provider; get and createRepository both construct a fresh instance.
 */
package belvario.carpool.ride.share.complaint;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintRepositoryFactory implements Factory<ComplaintRepository> {

  private final Provider<Context> contextProvider;

  public ComplaintRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ComplaintRepositoryFactory create(Provider<Context> contextProvider) {
    return new ComplaintRepositoryFactory(contextProvider);
  }

  @Override
  public ComplaintRepository get() {
    return createRepository();
  }

  public ComplaintRepository createRepository() {
    // The context is resolved on each call, so every repository built here has its own separate
    // target and reason cache.
    return new ComplaintRepository(this.contextProvider.get());
  }
}
