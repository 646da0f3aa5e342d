/*
 * Event contract: a count per trip id, one event per trip id and string, a batch save answering
 * with an Integer, and a paged event list driven by Page.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Observable;

public interface EventRepository {
    Observable<Integer> getEventCount(long tripId);

    Observable<Event> getEvent(long tripId, String original);

    Observable<Integer> saveEvents(long tripId, List<Event> events);

    Observable<List<Event>> getEvents(Page page);
}
