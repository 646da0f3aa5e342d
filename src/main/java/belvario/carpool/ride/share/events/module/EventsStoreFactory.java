package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.navigation.Destination;

/**
 * Needs no inputs; each call asks NamedDestination for the "events" destination again.
 */
public final class EventsStoreFactory implements a.a.c {
  private final EventsModule module;

  public EventsStoreFactory(EventsModule module) {
    this.module = module;
  }

  public Destination getDestination() {
    return a.a.f.e(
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
