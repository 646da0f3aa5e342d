/*
 * A singleton Dagger factory whose get() builds a new CurrentIdStore on every call, so stores
 * obtained from it share no counter.
 */
package belvario.carpool.ride.share.trip.cache;

import dagger.internal.Factory;

public final class CurrentIdStoreFactory implements Factory<CurrentIdStore> {
    private static final CurrentIdStoreFactory INSTANCE = new CurrentIdStoreFactory();

    public static CurrentIdStoreFactory getInstance()
    {
        return INSTANCE;
    }

    @Override
    public CurrentIdStore get() {
        return createStore();
    }

    public CurrentIdStore createStore() {
        return new CurrentIdStore();
    }
}
