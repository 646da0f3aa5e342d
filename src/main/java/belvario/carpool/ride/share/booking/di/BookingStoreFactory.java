/*
 * Supplies a Router by calling BookingModule.provideStore on each get(). Because that method
 * creates a new Router every time, this factory on its own never hands out a shared instance.
 */
package belvario.carpool.ride.share.booking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.navigation.Router;

public final class BookingStoreFactory implements Factory<Router> {
  private final BookingModule module;

  public BookingStoreFactory(BookingModule module) {
    this.module = module;
  }

  public static BookingStoreFactory create(BookingModule module) {
    return new BookingStoreFactory(module);
  }

  @Override
  public Router get() {
    return Preconditions.checkNotNull(module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
