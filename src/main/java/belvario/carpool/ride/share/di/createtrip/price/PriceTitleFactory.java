/*
 * Builds the price screen's PriceEvents title by passing the ResourceProvider from its provider to
 * PriceModule.createTitle. get() simply delegates to provideTitle.
 */
package belvario.carpool.ride.share.di.createtrip.price;

import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriceTitleFactory implements Factory {
  private final PriceModule module;

  private final Provider<ResourceProvider> appContextProvider;

  public PriceTitleFactory(
      PriceModule module, Provider<ResourceProvider> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  public static PriceTitleFactory create(
      PriceModule module, Provider<ResourceProvider> appContextProvider) {
    return new PriceTitleFactory(module, appContextProvider);
  }

  @Override
  public Object get() {
    return provideTitle();
  }

  /**
   * The provider is read again on every call, and the module builds a new PriceEvents each time. A
   * null result throws NullPointerException with the message below.
   */
  public PriceEvents provideTitle() {
    return Preconditions.checkNotNull(
        module.createTitle(appContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
