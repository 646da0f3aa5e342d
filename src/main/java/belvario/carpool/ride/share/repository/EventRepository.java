package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.c_2;

/**
 * Events are stored per trip id but read back by page alone.
 */
public interface EventRepository {
    c_2<Integer> getEventCount(long tripId);

    c_2<Event> getEvent(long tripId, String original);

    c_2<Integer> saveEvents(long tripId, List<Event> events);

    c_2<List<Event>> getEvents(Page page);
}
