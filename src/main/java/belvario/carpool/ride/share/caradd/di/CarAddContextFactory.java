/*
 * Supplies the Context binding as the CarAddActivity itself: get() fetches the activity from its
 * provider, and CarAddModule.provideContext returns it unchanged, so no new object is made.
 */
package belvario.carpool.ride.share.caradd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import belvario.carpool.ride.share.ui.car.CarAddActivity;

public final class CarAddContextFactory implements Factory<Context> {
  private final CarAddModule module;

  private final Provider<CarAddActivity> activityProvider;

  public CarAddContextFactory(CarAddModule module, Provider<CarAddActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CarAddContextFactory create(CarAddModule module,
                                            Provider<CarAddActivity> activityProvider) {
    return new CarAddContextFactory(module, activityProvider);
  }

  @Override
  public Context get() {
    // A null activity from the provider passes straight through the module and makes checkNotNull
    // throw a NullPointerException.
    return Preconditions.checkNotNull(module.provideContext(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
