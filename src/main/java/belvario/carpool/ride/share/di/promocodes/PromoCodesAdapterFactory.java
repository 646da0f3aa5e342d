/*
 * Builds the PresenterLifecycle for the promo codes screen. On each call, getAdapter pulls a
 * PromocodesPresenter from dataProvider and hands it to PromoCodesModule.providePromoCodesAdapter.
 * It then null-checks the result with Preconditions, which throws NullPointerException on null.
 * get and getAdapter return the same kind of object.
 */
package belvario.carpool.ride.share.di.promocodes;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.promocodes.PromocodesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PromoCodesAdapterFactory implements Factory<PresenterLifecycle> {
  private final PromoCodesModule module;

  /**
   * The presenter is fetched on every getAdapter call, not at construction, so each call gets
   * whatever instance the provider hands out at that moment.
   */
  private final Provider<PromocodesPresenter> dataProvider;

  public PromoCodesAdapterFactory(PromoCodesModule module,
      Provider<PromocodesPresenter> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static PromoCodesAdapterFactory create(PromoCodesModule module,
      Provider<PromocodesPresenter> dataProvider) {
    return new PromoCodesAdapterFactory(module, dataProvider);
  }

  @Override
  public PresenterLifecycle get() {
    return getAdapter();  }

  public PresenterLifecycle getAdapter() {
    return Preconditions.checkNotNull(
        module.providePromoCodesAdapter(dataProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
