/*
 * Produces the promo codes RouterLifecycleBinder. getInteractor takes a Router from stateProvider
 * and a Navigator from presenterProvider, then passes both to
 * PromoCodesModule.providePromoCodesInteractor. A null result is rejected through
 * Preconditions.checkNotNull. get simply forwards to getInteractor.
 */
package belvario.carpool.ride.share.di.promocodes;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PromoCodesInteractorFactory implements Factory<RouterLifecycleBinder> {
  private final PromoCodesModule module;

  /**
   * Supplies the Router passed as the binder's first argument.
   */
  private final Provider<Router> stateProvider;

  /**
   * Supplies the Navigator passed as the binder's second argument.
   */
  private final Provider<Navigator> presenterProvider;

  public PromoCodesInteractorFactory(
      PromoCodesModule module,
      Provider<Router> stateProvider,
      Provider<Navigator> presenterProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.presenterProvider = presenterProvider;
  }

  public static PromoCodesInteractorFactory create(
      PromoCodesModule module,
      Provider<Router> stateProvider,
      Provider<Navigator> presenterProvider) {
    return new PromoCodesInteractorFactory(module, stateProvider, presenterProvider);
  }

  public RouterLifecycleBinder getInteractor() {
    // Java evaluates arguments left to right, so the Router provider runs before the Navigator
    // provider. Both are asked afresh on every call, and the module builds a new binder each time.
    return Preconditions.checkNotNull(
        module.providePromoCodesInteractor(stateProvider.get(), presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RouterLifecycleBinder get() {
    return getInteractor();
  }
}
