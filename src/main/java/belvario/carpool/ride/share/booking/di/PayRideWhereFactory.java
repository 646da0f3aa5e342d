/*
 * Supplies the PAY_RIDE location from BookingModule.providePayRideWhere, which returns that
 * constant on every call, so get() always yields the same enum value. With the module as written,
 * the null check cannot fail.
 */
package belvario.carpool.ride.share.booking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;

public final class PayRideWhereFactory implements Factory<PromoCodeEventFactory.Where> {
  private final BookingModule module;

  public PayRideWhereFactory(BookingModule module) {
    this.module = module;
  }

  public static PayRideWhereFactory create(BookingModule module) {
    return new PayRideWhereFactory(module);
  }

  @Override
  public PromoCodeEventFactory.Where get() {
    return Preconditions.checkNotNull(module.providePayRideWhere(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
