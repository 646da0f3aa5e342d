/*
 * Dagger factory for the tutorial Router. Each get() reads a ScreenStore from its provider and
 * hands it to TutorialModule.provideContainer, which returns the store kept under the "tutorial"
 * key.
 */
package belvario.carpool.ride.share.di.tutorial;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContainerFactory implements Factory<Router> {
  private final TutorialModule module;

  private final Provider<ScreenStore> registryProvider;

  public ContainerFactory(TutorialModule module, Provider<ScreenStore> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  public static ContainerFactory create(
      TutorialModule module, Provider<ScreenStore> registryProvider) {
    return new ContainerFactory(module, registryProvider);
  }

  @Override
  public Router get() {
    return provideContainer();
  }

  public Router provideContainer() {
    // A null Router from the module is rejected here with NullPointerException rather than
    // injected.
    return Preconditions.checkNotNull(
        module.provideContainer(registryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
