/*
 * Hands out one shared factory whose get builds a new FlagStore on each call, so every injection
 * receives its own instance.
 */
package belvario.carpool.ride.share.data.flags;

import dagger.internal.Factory;

public final class FlagStoreProvider implements Factory {

    private static final FlagStoreProvider instance = new FlagStoreProvider();

    public static FlagStoreProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return createFlagStore();
    }

    public FlagStore createFlagStore() {
        return new FlagStore();
    }

}
