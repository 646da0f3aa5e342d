package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.events.BundleHandler;

/**
 * Each call wraps the current BundleHandler in a new PresenterLifecycle, returned as a
 * ComponentBase.
 */
public final class EventsComponentFactory implements a.a.c {
  private final EventsModule module;

  private final javax.a.a_2<BundleHandler> eventsComponentHostProvider;

  public EventsComponentFactory(
      EventsModule module, javax.a.a_2<BundleHandler> eventsComponentHostProvider) {
    this.module = module;
    this.eventsComponentHostProvider = eventsComponentHostProvider;
  }

  /**
   * The host is re-read from its field on every call, so two calls give two separate lifecycle
   * objects.
   */
  public ComponentBase getComponent() {
    return a.a.f.e(
        module.provideEventsComponent(eventsComponentHostProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getComponent();
  }

  public static EventsComponentFactory create(
      EventsModule module, javax.a.a_2<BundleHandler> eventsComponentHostProvider) {
    return new EventsComponentFactory(module, eventsComponentHostProvider);
  }
}
