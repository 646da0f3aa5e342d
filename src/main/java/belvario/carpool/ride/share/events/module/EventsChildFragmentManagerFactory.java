/*
 * Dagger factory that yields the child FragmentManager of an EventsFragment. It asks EventsModule
 * for the manager and fetches the fragment from its provider on every call.
 */
package belvario.carpool.ride.share.events.module;

import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.ui.events.EventsFragment;

public final class EventsChildFragmentManagerFactory implements dagger.internal.Factory {
  private final EventsModule module;

  private final javax.inject.Provider<EventsFragment> fragmentProvider;

  public EventsChildFragmentManagerFactory(
      EventsModule module, javax.inject.Provider<EventsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * If the module returns null, this throws a NullPointerException with the quoted message, so the
   * failure shows up here rather than at the place where the manager is injected.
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

  public static EventsChildFragmentManagerFactory create(
      EventsModule module, javax.inject.Provider<EventsFragment> fragmentProvider) {
    return new EventsChildFragmentManagerFactory(module, fragmentProvider);
  }
}
