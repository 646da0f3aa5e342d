/*
 * Dagger factory that takes the price presenter from its provider on each call and wraps it as a
 * ComponentBase via CreateTripModule.providePriceComponent.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePriceComponentFactory implements Factory {
  private final CreateTripModule module;

  /**
   * Supplies the presenter to wrap; it is asked again on every provide call.
   */
  private final Provider<PricePresenter> priceProvider;

  public ProvidePriceComponentFactory(CreateTripModule module,
      Provider<PricePresenter> priceProvider) {
    this.module = module;
    this.priceProvider = priceProvider;
  }

  public ComponentBase provide() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.providePriceComponent(priceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory type: get returns Object and delegates to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public static ProvidePriceComponentFactory create(CreateTripModule module,
      Provider<PricePresenter> priceProvider) {
    return new ProvidePriceComponentFactory(module, priceProvider);
  }
}
