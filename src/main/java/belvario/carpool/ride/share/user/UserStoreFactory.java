/*
 * Exposes one shared factory through getInstance; each get or create call builds a separate
 * UserStore, so saved settings are not shared.
 */
package belvario.carpool.ride.share.user;

import dagger.internal.Factory;

public final class UserStoreFactory implements Factory {

    private static final UserStoreFactory instance = new UserStoreFactory();

    public static UserStoreFactory getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return create();
    }

    public UserStore create() {
        return new UserStore();
    }
}
