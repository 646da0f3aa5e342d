package belvario.carpool.ride.share.data.meetpoint.store.cache;

import belvario.carpool.ride.share.pointcache.store.MeetPointStore;

/**
 * The local side of the cached meet point repositories: the in-memory meet point store, keyed by
 * title, that remote results are written into.
 */
public class LocalMeetPointSource extends MeetPointStore {

    public LocalMeetPointSource() {
        super();
    }
}
