/*
 * Dagger factory that hands out an activity's support FragmentManager through
 * ActivityFragmentManagerModule. It can do so through the provider-backed get or through a static
 * method that takes the module and the activity directly.
 */
package belvario.carpool.ride.share.permissions.module;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public final class ActivityFragmentManagerFactory implements dagger.internal.Factory {
  private final ActivityFragmentManagerModule module;

  private final javax.inject.Provider<FragmentActivity> activityProvider;

  public ActivityFragmentManagerFactory(
      ActivityFragmentManagerModule module, javax.inject.Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Fetches the activity from its provider on each call. If the module returns null, checkNotNull
   * throws a NullPointerException with the quoted message.
   */
  public FragmentManager getFragmentManager() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSupportFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getFragmentManager();
  }

  public static ActivityFragmentManagerFactory create(
      ActivityFragmentManagerModule module, javax.inject.Provider<FragmentActivity> activityProvider) {
    return new ActivityFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Applies the same null check as getFragmentManager but takes the activity directly, so a caller
   * that already holds the activity needs no Provider.
   */
  public static FragmentManager provideFragmentManager(
      ActivityFragmentManagerModule instance, FragmentActivity view) {
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideSupportFragmentManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
