/*
 * Dependency-injection factory with no inputs. getInstance() hands out one shared static instance,
 * yet each get() still builds a new SubscribeEvents.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import dagger.internal.Factory;

public final class SubscribeEventsFactory implements Factory<SubscribeEvents> {
  private static final SubscribeEventsFactory instance = new SubscribeEventsFactory();

  public static SubscribeEventsFactory getInstance() {
    return instance;
  }

  public SubscribeEvents newSubscribeEvents() {
    return new SubscribeEvents();
  }

  @Override
  public SubscribeEvents get() {
    return newSubscribeEvents();
  }
}
