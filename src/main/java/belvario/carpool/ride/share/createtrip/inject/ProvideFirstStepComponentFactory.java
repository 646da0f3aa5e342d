/*
 * Dagger factory that asks the first-step presenter provider on each call and wraps the presenter
 * as a ComponentBase via CreateTripModule.provideFirstStepComponent.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFirstStepComponentFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<FirstStepPresenter> firstStepProvider;

  public ProvideFirstStepComponentFactory(CreateTripModule module,
      Provider<FirstStepPresenter> firstStepProvider) {
    this.module = module;
    this.firstStepProvider = firstStepProvider;
  }

  public ComponentBase provide() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideFirstStepComponent(firstStepProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns Object because the class implements the raw Factory type; use provide for a typed
   * result.
   */
  @Override
  public Object get() {
    return provide();
  }

  public static ProvideFirstStepComponentFactory create(CreateTripModule module,
      Provider<FirstStepPresenter> firstStepProvider) {
    return new ProvideFirstStepComponentFactory(module, firstStepProvider);
  }
}
