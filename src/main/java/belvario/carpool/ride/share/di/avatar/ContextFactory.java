/*
 * Exposes AvatarModule's stored activity as a Context. The module returns the same field each
 * time, so repeated get() calls give one instance, and a null is rejected with
 * NullPointerException.
 */
package belvario.carpool.ride.share.di.avatar;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AvatarModule module;

  public ContextFactory(AvatarModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getContext();
  }

  public static ContextFactory create(AvatarModule module) {
    return new ContextFactory(module);
  }

  public Context getContext() {
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
