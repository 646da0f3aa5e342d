/*
 * Supplies the EventStream by handing the application from its provider to
 * PushModule.providePushService, which fetches it through ServiceLocator. get() forwards to
 * getEventStream.
 */
package belvario.carpool.ride.share.injection.push;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.events.EventStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushServiceFactory implements Factory {
  private final PushModule module;

  private final Provider<BelvaRioApplication> applicationProvider;

  public PushServiceFactory(PushModule module, Provider<BelvaRioApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public EventStream getEventStream() {
    // The lookup repeats on every call because no value is kept. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePushService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getEventStream();
  }

  public static PushServiceFactory create(PushModule module,
      Provider<BelvaRioApplication> applicationProvider) {
    return new PushServiceFactory(module, applicationProvider);
  }
}
