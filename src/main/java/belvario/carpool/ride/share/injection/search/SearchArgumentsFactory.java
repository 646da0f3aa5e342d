/*
 * Supplies the search screen's FragmentArgs. It asks the fragment provider for a
 * TripSearchFragment and hands it to SearchModule.provideSearchArguments, which wraps that
 * fragment's arguments. Each get call repeats the lookup and builds new args.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.search.TripSearchFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchArgumentsFactory implements Factory<FragmentArgs> {
  private final SearchModule module;

  private final Provider<TripSearchFragment> fragmentProvider;

  public SearchArgumentsFactory(SearchModule module, Provider<TripSearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static SearchArgumentsFactory create(SearchModule module,
      Provider<TripSearchFragment> fragmentProvider) {
    return new SearchArgumentsFactory(module, fragmentProvider);
  }

  @Override
  public FragmentArgs get() {
    return getSearchArguments();
  }

  /**
   * checkNotNull throws with the given message when the module returns null, so callers of this
   * method never receive null.
   */
  public FragmentArgs getSearchArguments() {
    return Preconditions.checkNotNull(
        module.provideSearchArguments(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
