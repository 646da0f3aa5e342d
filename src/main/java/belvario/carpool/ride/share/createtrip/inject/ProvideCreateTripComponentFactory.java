/*
 * Dagger factory that takes the create-trip contract from its provider on each call and wraps it
 * as a ComponentBase through CreateTripModule.provideCreateTripComponent.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.createtrip.CreateTripContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCreateTripComponentFactory implements Factory {
  private final CreateTripModule module;

  private final Provider<CreateTripContract> createTripProvider;

  public ProvideCreateTripComponentFactory(CreateTripModule module,
      Provider<CreateTripContract> createTripProvider) {
    this.module = module;
    this.createTripProvider = createTripProvider;
  }

  public ComponentBase provide() {
    // A null result from the module method is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(module.provideCreateTripComponent(createTripProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type: get returns Object and just delegates to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public static ProvideCreateTripComponentFactory create(CreateTripModule module,
      Provider<CreateTripContract> createTripProvider) {
    return new ProvideCreateTripComponentFactory(module, createTripProvider);
  }
}
