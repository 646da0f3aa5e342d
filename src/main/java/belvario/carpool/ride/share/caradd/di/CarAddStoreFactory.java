/*
 * Supplies a Router by calling CarAddModule.provideStore on each get(). That method makes a new
 * Router every time, so this factory on its own never hands out a shared one.
 */
package belvario.carpool.ride.share.caradd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.navigation.Router;

public final class CarAddStoreFactory implements Factory<Router> {
  private final CarAddModule module;

  public CarAddStoreFactory(CarAddModule module) {
    this.module = module;
  }

  public static CarAddStoreFactory create(CarAddModule module) {
    return new CarAddStoreFactory(module);
  }

  @Override
  public Router get() {
    return Preconditions.checkNotNull(module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
