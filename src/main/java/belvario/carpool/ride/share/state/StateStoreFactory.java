/*
 * Exposes one shared factory through getInstance; each get or create call builds a separate
 * StateStore with its own default state.
 */
package belvario.carpool.ride.share.state;

import dagger.internal.Factory;

public final class StateStoreFactory implements Factory {

    private static final StateStoreFactory instance = new StateStoreFactory();

    public static StateStoreFactory getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return create();
    }

    public StateStore create() {
        return new StateStore();
    }
}
