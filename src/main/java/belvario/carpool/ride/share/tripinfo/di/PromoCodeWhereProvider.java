/*
 * Supplies the PromoCodeEventFactory.Where that TripDetailsModule reports as its promo code
 * source, through provideWhere and the raw get().
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoCodeWhereProvider implements Factory {
    private final TripDetailsModule module;

    public PromoCodeWhereProvider(final TripDetailsModule module) {
        this.module = module;
    }

    public static PromoCodeWhereProvider create(final TripDetailsModule module) {
        return new PromoCodeWhereProvider(module);
    }

    public PromoCodeEventFactory.Where provideWhere() {
        // The value is whatever getPromoCodeSource returns at the moment of the call. A null
        // source throws NullPointerException on each call.
        return Preconditions.checkNotNull(module.getPromoCodeSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideWhere();
    }
}
