/*
 * Dagger factory shared as one static instance. Each get() builds a new SessionStateStore, so
 * stores from separate calls do not share state.
 */
package belvario.carpool.ride.share.data.trip;

import dagger.internal.Factory;

public final class SessionStateStoreProvider implements Factory<SessionStateStore> {

    private static final SessionStateStoreProvider INSTANCE = new SessionStateStoreProvider();

    public static SessionStateStoreProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public SessionStateStore get() {
        return createStore();
    }

    public SessionStateStore createStore() {
        return new SessionStateStore();
    }
}
