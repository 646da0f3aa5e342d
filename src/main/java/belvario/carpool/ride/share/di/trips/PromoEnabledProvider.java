/*
 * Exposes the promo flag that TripsListModule fixes at construction.
 */
package belvario.carpool.ride.share.di.trips;

import dagger.internal.Factory;

public final class PromoEnabledProvider implements Factory {
    private final TripsListModule module;

    public PromoEnabledProvider(final TripsListModule module) {
        this.module = module;
    }

    public static PromoEnabledProvider create(final TripsListModule module) {
        return new PromoEnabledProvider(module);
    }

    public Boolean provideIsPromoEnabled() {
        // The module returns a primitive boolean that is boxed here. The result is therefore never
        // null and, unlike the other providers, needs no null check.
        return module.isPromoEnabled();
    }

    @Override
    public Object get() {
        return provideIsPromoEnabled();
    }
}
