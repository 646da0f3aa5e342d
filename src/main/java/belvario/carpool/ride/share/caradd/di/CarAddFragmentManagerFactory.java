/*
 * Lets code that asks for a FragmentActivity receive the add-car activity. On each get() it
 * fetches the activity from its provider and routes it through
 * CarAddModule.provideFragmentManager.
 */
package belvario.carpool.ride.share.caradd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.ui.car.CarAddActivity;

/**
 * Supplies the FragmentActivity binding as the CarAddActivity itself. No separate object is created.
 */
public final class CarAddFragmentManagerFactory implements Factory<android.support.v4.app.FragmentActivity> {
  private final CarAddModule module;

  private final Provider<CarAddActivity> activityProvider;

  public CarAddFragmentManagerFactory(CarAddModule module,
                                      Provider<CarAddActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CarAddFragmentManagerFactory create(CarAddModule module,
                                                    Provider<CarAddActivity> activityProvider) {
    return new CarAddFragmentManagerFactory(module, activityProvider);
  }

  @Override
  public android.support.v4.app.FragmentActivity get() {
    // Because the module returns its argument unchanged, the null check only trips when the
    // activity provider itself yields null. In that case it throws a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(module.provideFragmentManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
