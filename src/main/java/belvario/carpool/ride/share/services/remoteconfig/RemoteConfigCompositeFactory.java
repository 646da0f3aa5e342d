/*
 * Dagger factory that builds a RemoteConfigComposite from two injected providers. Each get call
 * goes through createComposite, which pulls both providers afresh and constructs a new composite,
 * so this class itself never reuses an instance.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import dagger.internal.Factory;

public final class RemoteConfigCompositeFactory implements Factory {
  private final javax.inject.Provider<ExperimentFlagsProvider> commonConfigProvider;
  private final javax.inject.Provider<RemoteConfigProvider> mainConfigProvider;

  public RemoteConfigCompositeFactory(
      javax.inject.Provider<ExperimentFlagsProvider> commonConfigProvider,
      javax.inject.Provider<RemoteConfigProvider> mainConfigProvider
  ) {
    this.commonConfigProvider = commonConfigProvider;
    this.mainConfigProvider = mainConfigProvider;
  }

  public static RemoteConfigCompositeFactory create(
      javax.inject.Provider<ExperimentFlagsProvider> commonConfigProvider,
      javax.inject.Provider<RemoteConfigProvider> mainConfigProvider
  ) {
    return new RemoteConfigCompositeFactory(commonConfigProvider, mainConfigProvider);
  }

  public RemoteConfigComposite createComposite() {
    return new RemoteConfigComposite(commonConfigProvider.get(), mainConfigProvider.get());
  }

  /**
   * The raw Factory type forces an Object return; the value is always a new RemoteConfigComposite.
   */
  @Override
  public Object get() {
    return createComposite();
  }
}
