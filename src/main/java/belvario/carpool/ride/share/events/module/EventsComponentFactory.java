/*
 * Dagger factory that supplies the PresenterLifecycle component for the events screen.
 * EventsModule builds it around a BundleHandler taken from this factory's provider.
 */
package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.events.BundleHandler;

public final class EventsComponentFactory implements dagger.internal.Factory {
  private final EventsModule module;

  private final javax.inject.Provider<BundleHandler> eventsComponentHostProvider;

  public EventsComponentFactory(
      EventsModule module, javax.inject.Provider<BundleHandler> eventsComponentHostProvider) {
    this.module = module;
    this.eventsComponentHostProvider = eventsComponentHostProvider;
  }

  /**
   * Every call asks the provider again and creates a new PresenterLifecycle. A null from the
   * module becomes a NullPointerException carrying the quoted message.
   */
  public ComponentBase getComponent() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideEventsComponent(eventsComponentHostProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getComponent();
  }

  public static EventsComponentFactory create(
      EventsModule module, javax.inject.Provider<BundleHandler> eventsComponentHostProvider) {
    return new EventsComponentFactory(module, eventsComponentHostProvider);
  }
}
