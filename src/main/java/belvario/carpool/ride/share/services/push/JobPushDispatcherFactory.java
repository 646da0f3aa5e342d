/*
 * Dagger factory that builds a JobPushDispatcher from the application supplied by its Provider.
 */
package belvario.carpool.ride.share.services.push;

import belvario.carpool.ride.share.BelvaRioApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobPushDispatcherFactory implements Factory<JobPushDispatcher> {
  private final Provider<BelvaRioApplication> applicationProvider;

  public JobPushDispatcherFactory(Provider<BelvaRioApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static JobPushDispatcherFactory create(Provider<BelvaRioApplication> applicationProvider) {
    return new JobPushDispatcherFactory(applicationProvider);
  }

  /**
   * Calls the provider each time, so every call yields a separate dispatcher.
   */
  public JobPushDispatcher createDispatcher() {
    return new JobPushDispatcher(applicationProvider.get());
  }

  @Override
  public JobPushDispatcher get() {
    // No caching at this level: every get() returns a new JobPushDispatcher.
    return createDispatcher();
  }
}
