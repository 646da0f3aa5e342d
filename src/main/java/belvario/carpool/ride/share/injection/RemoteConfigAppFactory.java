/*
 * Supplies an ExperimentFlagsProvider built from the application object rather than from
 * RemoteConfig: RemoteConfigModule.provideExperimentFlagsProvider wraps the application in a new
 * ExperimentFlagsProviderImpl on every call, so each get() gives a separate instance.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlagsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigAppFactory implements Factory {
  private final RemoteConfigModule remoteConfigModule;

  /**
   * This provider is resolved once per provideExperimentFlagsProviderInstance call, and its result
   * is passed straight into the ExperimentFlagsProviderImpl constructor.
   */
  private final javax.inject.Provider<BelvaRioApplication> applicationProvider;

  public RemoteConfigAppFactory(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<BelvaRioApplication> applicationProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideExperimentFlagsProviderInstance();
  }

  public static RemoteConfigAppFactory create(RemoteConfigModule remoteConfigModule,
      javax.inject.Provider<BelvaRioApplication> applicationProvider) {
    return new RemoteConfigAppFactory(remoteConfigModule, applicationProvider);
  }

  public ExperimentFlagsProvider provideExperimentFlagsProviderInstance() {
    // Because the module constructs a new object on each call, the null check passes with the
    // module as written.
    return Preconditions.checkNotNull(remoteConfigModule.provideExperimentFlagsProvider(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
