/*
 * Dagger factory that returns the RouterProvider for the "events" destination from EventsModule;
 * it needs no other inputs.
 */
package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.navigation.RouterProvider;

public final class EventsStoreFactory implements dagger.internal.Factory {
  private final EventsModule module;

  public EventsStoreFactory(EventsModule module) {
    this.module = module;
  }

  /**
   * Calls the module on each request and throws a NullPointerException with the quoted message if
   * the module returns null.
   */
  public RouterProvider getDestination() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEventsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getDestination();
  }

  public static EventsStoreFactory create(EventsModule module) {
    return new EventsStoreFactory(module);
  }
}
