/*
 * Looks up the ride-confirmation Router in a ScreenStore through
 * RideConfirmModule.provideRideConfirmData, which asks the store for the "ride_confirm" entry. The
 * store supplier is queried on every get(), so the Router returned is whatever that store gives
 * for the key at that moment.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;

public final class RideConfirmDataFactory implements dagger.internal.Factory {
    private final RideConfirmModule module;

    private final javax.inject.Provider<ScreenStore> dataSourceProvider;

    public RideConfirmDataFactory(RideConfirmModule module, javax.inject.Provider<ScreenStore> dataSourceProvider) {

        this.module = module;

        this.dataSourceProvider = dataSourceProvider;
    }

    public static RideConfirmDataFactory create(
            RideConfirmModule module, javax.inject.Provider<ScreenStore> dataSourceProvider) {
        return new RideConfirmDataFactory(module, dataSourceProvider);
    }

    @Override
    public Object get() {

        return getRideConfirmData();
    }

    public Router getRideConfirmData() {

        // If the store yields null for that key, this call throws NullPointerException instead of
        // returning null.
        return dagger.internal.Preconditions.checkNotNull(
                        module.provideRideConfirmData(dataSourceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
