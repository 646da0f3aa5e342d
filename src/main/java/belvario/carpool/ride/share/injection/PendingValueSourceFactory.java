/*
 * Supplies the PendingValueSource through AppModule.provideSyncService, which takes no arguments,
 * so the factory holds only the module.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.pending.PendingValueSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingValueSourceFactory implements Factory {
  private final AppModule module;

  public PendingValueSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return providePendingValueSource();
  }

  public static PendingValueSourceFactory create(AppModule module) {
    return new PendingValueSourceFactory(module);
  }

  public PendingValueSource providePendingValueSource() {
    // Every call goes back to provideSyncService, and AppModule decides whether that yields one
    // shared source or a new one; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSyncService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
