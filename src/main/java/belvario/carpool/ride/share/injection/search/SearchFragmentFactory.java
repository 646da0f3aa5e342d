/*
 * Supplies the TripSearchFragment held by SearchModule and has no other inputs. Because the module
 * returns its final field, every call yields the same fragment instance, and checkNotNull throws
 * if that field is null.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.ui.search.TripSearchFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentFactory implements Factory<TripSearchFragment> {
  private final SearchModule module;

  public SearchFragmentFactory(SearchModule module) {
    this.module = module;
  }

  public static SearchFragmentFactory create(SearchModule module) {
    return new SearchFragmentFactory(module);
  }

  @Override
  public TripSearchFragment get() {
    return getFragment();
  }

  public TripSearchFragment getFragment() {
    return Preconditions.checkNotNull(
        module.getFragment(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
