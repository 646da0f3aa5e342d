/*
 * Supplies the ComponentBase named SearchRequestFragment from SearchModule. It takes no
 * dependencies, each call yields a new NamedComponent, and checkNotNull guards against a null from
 * the module.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRequestComponentFactory implements Factory<ComponentBase> {
  private final SearchModule module;

  public SearchRequestComponentFactory(SearchModule module) {
    this.module = module;
  }

  public static SearchRequestComponentFactory create(SearchModule module) {
    return new SearchRequestComponentFactory(module);
  }

  @Override
  public ComponentBase get() {
    return getSearchRequestComponent();
  }

  public ComponentBase getSearchRequestComponent() {
    return Preconditions.checkNotNull(
        module.provideSearchRequestComponent(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
