package belvario.carpool.ride.share.di.avatar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the avatar activity held by AvatarModule, typed as android.support.v4.app.FragmentActivity; a null
 * throws NullPointerException.
 */
public final class FragmentManagerFactory implements Factory<android.support.v4.app.FragmentActivity> {
  private final AvatarModule module;

  public FragmentManagerFactory(AvatarModule module) {
    this.module = module;
  }

  @Override
  public android.support.v4.app.FragmentActivity get() {
    return getFragmentManager();
  }

  public static FragmentManagerFactory create(AvatarModule module) {
    return new FragmentManagerFactory(module);
  }

  public android.support.v4.app.FragmentActivity getFragmentManager() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
