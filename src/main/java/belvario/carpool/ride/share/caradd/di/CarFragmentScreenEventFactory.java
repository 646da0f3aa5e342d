/*
 * Supplies the add-car fragment's TripCreationFactory by fetching the CarAddFragment from its
 * provider and passing it to CarFragmentModule.provideScreenEvent. That method labels the factory
 * with a string read from the fragment.
 */
package belvario.carpool.ride.share.caradd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.car.CarAddFragment;

public final class CarFragmentScreenEventFactory implements Factory<TripCreationFactory> {
  private final CarFragmentModule module;

  private final Provider<CarAddFragment> fragmentProvider;

  public CarFragmentScreenEventFactory(CarFragmentModule module,
                                       Provider<CarAddFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CarFragmentScreenEventFactory create(CarFragmentModule module,
                                                     Provider<CarAddFragment> fragmentProvider) {
    return new CarFragmentScreenEventFactory(module, fragmentProvider);
  }

  @Override
  public TripCreationFactory get() {
    // Each get() reads the string again and builds a new factory. A null module result throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideScreenEvent(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
