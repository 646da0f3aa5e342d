/*
 * Supplies the PromoCodeEventFactory.Where value for the trips list, which TripsListModule fixes
 * to SEARCH_RESULT.
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsPromoCodeWhereProvider implements Factory {
    private final TripsListModule module;

    public TripsPromoCodeWhereProvider(final TripsListModule module) {
        this.module = module;
    }

    public static TripsPromoCodeWhereProvider create(final TripsListModule module) {
        return new TripsPromoCodeWhereProvider(module);
    }

    public PromoCodeEventFactory.Where provideSearchResultWhere() {
        // The module always returns Where.SEARCH_RESULT, so this check trips only if that member
        // itself is null.
        return Preconditions.checkNotNull(module.provideSearchResultWhere(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideSearchResultWhere();
    }
}
