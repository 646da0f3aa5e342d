/*
 * Dagger factory that hands out a Fragment's child FragmentManager through
 * ChildFragmentManagerModule. It does so through the provider-backed get or through the static
 * childFragmentManagerOf.
 */
package belvario.carpool.ride.share.permissions.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class ChildFragmentManagerFactory implements dagger.internal.Factory {
  private final ChildFragmentManagerModule module;

  private final javax.inject.Provider<Fragment> fragmentProvider;

  public ChildFragmentManagerFactory(
      ChildFragmentManagerModule module, javax.inject.Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Fetches the fragment from its provider on every call and throws a NullPointerException with
   * the quoted message if the module returns null.
   */
  public FragmentManager getFragmentManager() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideChildFragmentManager(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getFragmentManager();
  }

  public static ChildFragmentManagerFactory create(
      ChildFragmentManagerModule module, javax.inject.Provider<Fragment> fragmentProvider) {
    return new ChildFragmentManagerFactory(module, fragmentProvider);
  }

  /**
   * Static variant for callers that already hold the fragment and the module; it applies the same
   * null check.
   */
  public static FragmentManager childFragmentManagerOf(
      ChildFragmentManagerModule instance, Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideChildFragmentManager(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
