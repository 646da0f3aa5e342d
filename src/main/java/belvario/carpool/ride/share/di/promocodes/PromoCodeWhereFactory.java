/*
 * Supplies the PromoCodeEventFactory.Where value for the promo codes screen as a Dagger Factory.
 * get forwards to getWhere, which asks PromoCodesModule for the value and passes it through
 * Preconditions.checkNotNull.
 */
package belvario.carpool.ride.share.di.promocodes;

import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoCodeWhereFactory implements Factory<PromoCodeEventFactory.Where> {
  private final PromoCodesModule module;

  public PromoCodeWhereFactory(PromoCodesModule module) {
    this.module = module;
  }

  public static PromoCodeWhereFactory create(PromoCodesModule module) {
    return new PromoCodeWhereFactory(module);
  }

  /**
   * Nothing is cached, so each call asks the module again, and the module returns the same
   * PROMO_CODES_SCREEN value every time.
   */
  public PromoCodeEventFactory.Where getWhere() {
    return Preconditions.checkNotNull(
        module.providePromoCodesWhere(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PromoCodeEventFactory.Where get() {
    return getWhere();
  }
}
