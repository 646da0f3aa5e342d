package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;

/**
 * Reads the "ride_confirm" Router from a ScreenStore; the store is fetched again from its supplier
 * on each get().
 */
public final class RideConfirmDataFactory implements a.a.c {
    private final RideConfirmModule module;

    private final javax.a.a_2<ScreenStore> dataSourceProvider;

    public RideConfirmDataFactory(RideConfirmModule module, javax.a.a_2<ScreenStore> dataSourceProvider) {

        this.module = module;

        this.dataSourceProvider = dataSourceProvider;
    }

    public static RideConfirmDataFactory create(
            RideConfirmModule module, javax.a.a_2<ScreenStore> dataSourceProvider) {
        return new RideConfirmDataFactory(module, dataSourceProvider);
    }

    @Override
    public Object get() {

        return getRideConfirmData();
    }

    /**
     * Whatever the store returns for that key must be non-null, as the message states.
     */
    public Router getRideConfirmData() {

        return a.a.f.e(
                        module.provideRideConfirmData(dataSourceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
