/*
 * A Dagger-style factory whose single static instance hands out a new MeetPointStore on each get,
 * so stores are shared only if callers keep one.
 */
package belvario.carpool.ride.share.pointcache.store;

public final class MeetPointStoreFactory implements dagger.internal.Factory {

    private static final MeetPointStoreFactory INSTANCE = new MeetPointStoreFactory();

    @Override
    public MeetPointStore get() {
        return createStore();
    }

    public static MeetPointStoreFactory getInstance() {
        return INSTANCE;
    }

    public MeetPointStore createStore() {
        return new MeetPointStore();
    }

}
