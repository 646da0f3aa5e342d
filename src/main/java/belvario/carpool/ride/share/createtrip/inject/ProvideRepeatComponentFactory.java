/*
 * Dagger factory that takes the repeat presenter from its provider on every call and wraps it as a
 * PresenterLifecycle-based ComponentBase via CreateTripModule.provideRepeatComponent.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.createtrip.firststep.repeat.CreateTripRepeatPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRepeatComponentFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<CreateTripRepeatPresenter> repeatProvider;

  public ProvideRepeatComponentFactory(CreateTripModule module,
      Provider<CreateTripRepeatPresenter> repeatProvider) {
    this.module = module;
    this.repeatProvider = repeatProvider;
  }

  public ComponentBase provide() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideRepeatComponent(repeatProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type, so get returns Object and delegates to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Static shorthand for the constructor.
   */
  public static ProvideRepeatComponentFactory create(CreateTripModule module,
      Provider<CreateTripRepeatPresenter> repeatProvider) {
    return new ProvideRepeatComponentFactory(module, repeatProvider);
  }
}
