/*
 * Hands out the AvatarViewerActivity that AvatarModule was constructed with. Because
 * provideActivity returns that stored field, every get() yields the same activity, and a module
 * built with a null activity makes get() throw NullPointerException.
 */
package belvario.carpool.ride.share.di.avatar;

import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<AvatarViewerActivity> {
  private final AvatarModule module;

  public ActivityFactory(AvatarModule module) {
    this.module = module;
  }

  @Override
  public AvatarViewerActivity get() {
    return getActivity();
  }

  public static ActivityFactory create(AvatarModule module) {
    return new ActivityFactory(module);
  }

  public AvatarViewerActivity getActivity() {
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
