/*
 * Supplies the middle PassengerTripMapper of the mapper chain. It resolves a ProfileViewMapper
 * from presenterProvider and passes it to MyTripsModule.provideTripsAdapter, which wraps it in a
 * new PassengerTripMapper.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.ui.mytrips.mapping.PassengerTripMapper;
import belvario.carpool.ride.share.ui.mytrips.mapping.ProfileViewMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsAdapterFactory implements Factory<PassengerTripMapper> {

    private final javax.inject.Provider<ProfileViewMapper> presenterProvider;
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public TripsAdapterFactory(MyTripsModule module, javax.inject.Provider<ProfileViewMapper> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PassengerTripMapper get() {
        return provideTripsAdapter();
    }

    public static TripsAdapterFactory create(MyTripsModule module, javax.inject.Provider<ProfileViewMapper> presenterProvider) {
        return new TripsAdapterFactory(module, presenterProvider);
    }

    /**
     * Every call resolves the ProfileViewMapper again and builds another mapper. A null result is
     * refused with a NullPointerException.
     */
    public PassengerTripMapper provideTripsAdapter() {
        return Preconditions.checkNotNull(module.provideTripsAdapter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
