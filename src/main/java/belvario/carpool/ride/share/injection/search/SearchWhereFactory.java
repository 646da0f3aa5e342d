/*
 * Supplies the PromoCodeEventFactory.Where value from SearchModule, which is SEARCH_FORM on every
 * call. The factory has no dependencies, and its null check throws only if the module returns
 * null.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchWhereFactory implements Factory<PromoCodeEventFactory.Where> {
  private final SearchModule module;

  public SearchWhereFactory(SearchModule module) {
    this.module = module;
  }

  public static SearchWhereFactory create(SearchModule module) {
    return new SearchWhereFactory(module);
  }

  @Override
  public PromoCodeEventFactory.Where get() {
    return getSearchWhere();
  }

  public PromoCodeEventFactory.Where getSearchWhere() {
    return Preconditions.checkNotNull(
        module.provideSearchWhere(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
