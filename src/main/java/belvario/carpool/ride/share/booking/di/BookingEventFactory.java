/*
 * Supplies the booking screen's BookingActionFactory. On every get() call it fetches a
 * ResourceProvider from its provider and hands it to BookingModule.provideBookingEvent, with no
 * caching here.
 */
package belvario.carpool.ride.share.booking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.BookingActionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class BookingEventFactory implements Factory<BookingActionFactory> {
  private final BookingModule module;

  private final Provider<ResourceProvider> contextProvider;

  public BookingEventFactory(BookingModule module, Provider<ResourceProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BookingEventFactory create(BookingModule module, Provider<ResourceProvider> contextProvider) {
    return new BookingEventFactory(module, contextProvider);
  }

  @Override
  public BookingActionFactory get() {
    // If the module returns null, a NullPointerException with the given message is thrown instead
    // of returning null.
    return Preconditions.checkNotNull(module.provideBookingEvent(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
