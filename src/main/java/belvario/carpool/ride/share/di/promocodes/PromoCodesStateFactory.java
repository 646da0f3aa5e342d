/*
 * Supplies a Router for the promo codes screen. getState calls
 * PromoCodesModule.providePromoCodesState, which constructs a new Router, and null-checks the
 * result, so each get yields a distinct Router.
 */
package belvario.carpool.ride.share.di.promocodes;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoCodesStateFactory implements Factory<Router> {
  private final PromoCodesModule module;

  public PromoCodesStateFactory(PromoCodesModule module) {
    this.module = module;
  }

  public static PromoCodesStateFactory create(PromoCodesModule module) {
    return new PromoCodesStateFactory(module);
  }

  public Router getState() {
    return Preconditions.checkNotNull(
        module.providePromoCodesState(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Router get() {
    return getState();
  }
}
