package belvario.carpool.ride.share.state;

import a.a.c;

/**
 * A single shared factory; every get or create yields a new StateStore at DEFAULT.
 */
public final class StateStoreFactory implements c {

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
