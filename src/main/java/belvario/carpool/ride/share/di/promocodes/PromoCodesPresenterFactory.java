/*
 * Gives the promo codes screen its Navigator by combining a FragmentActivity and a ChromeNavigator
 * through PromoCodesModule.providePromoCodesPresenter. The result is the same Navigator type that
 * PromoCodesInteractorFactory consumes. get forwards to getPresenter.
 */
package belvario.carpool.ride.share.di.promocodes;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the promo codes Navigator; each get builds a new DefaultActivityRouter from whatever the two
 * providers return.
 */
public final class PromoCodesPresenterFactory implements Factory<Navigator> {
  private final PromoCodesModule module;

  /**
   * Typed as FragmentActivity, so any FragmentActivity the graph binds is accepted, not only
   * MyPromocodesActivity.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChromeNavigator> configProvider;

  public PromoCodesPresenterFactory(
      PromoCodesModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<ChromeNavigator> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  public static PromoCodesPresenterFactory create(
      PromoCodesModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<ChromeNavigator> configProvider) {
    return new PromoCodesPresenterFactory(module, activityProvider, configProvider);
  }

  public Navigator getPresenter() {
    // The activity is fetched before the ChromeNavigator. If the module returned null, this would
    // throw NullPointerException with the message below, so callers never receive a null
    // Navigator.
    return Preconditions.checkNotNull(
        module.providePromoCodesPresenter(activityProvider.get(), configProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Navigator get() {
    return getPresenter();
  }
}
