/*
 * Event repository that combines a remote data source for server calls with a JSON parser for
 * event payloads, both built in the constructor from the same ResourceProvider. Counts, pages and
 * single events come from the server, while getEvent first decodes the given payload and goes to
 * the server only when the decoded type is UNKNOWN. saveEvents marks the given events read on the
 * server by id.
 */
package belvario.carpool.ride.share.event;

import belvario.carpool.ride.share.event.remote.EventRemoteDataSource;
import belvario.carpool.ride.share.event.mapping.EventJsonParser;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.EventRepository;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class EventManager implements EventRepository
{
    private final EventRemoteDataSource remoteDataSource;
    private final EventJsonParser jsonParser;

    public EventManager(ApiServiceProvider apiServiceProvider, ResourceProvider resourceProvider)
    {
        this.remoteDataSource = new EventRemoteDataSource(apiServiceProvider, resourceProvider);
        this.jsonParser = new EventJsonParser(resourceProvider);
    }

    @Override
    public Observable<Integer> getEventCount(final long userId) {
        return this.remoteDataSource.getUnreadCount(userId);
    }

    @Override
    public Observable<Event> getEvent(final long userId, String payload) {
        Event event = this.jsonParser.parseEvent(payload);
        // Events the payload cannot describe are loaded from the server by id
        if (event.getType().equals(Event.Type.UNKNOWN)) {
            return fetchEvent(userId, event.getId());
        }
        return Observable.just(event);
    }

    @Override
    public Observable<Integer> saveEvents(final long userId, List<Event> events) {
        // Collects every event id into one list and sends a single markRead call; an empty list
        // still produces one call with no ids.
        return Observable.from(events).map(new Func1<Event, Long>() {
            public Long getId(Event event) {
                return event.getId();
            }

            @Override
            public Long call(Event event) {
                return getId(event);
            }
        }).toList().flatMap(new Func1<List<Long>, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(List<Long> ids) {
                return markRead(ids);
            }

            public Observable<Integer> markRead(List<Long> ids) {
                return remoteDataSource.markRead(userId, ids);
            }
        });
    }

    @Override
    public Observable<List<Event>> getEvents(Page page) {
        // Paging state lives in the data source, so pages must be requested in order, starting
        // with the first.
        return remoteDataSource.getEvents(page);
    }

    public Observable<Event> fetchEvent(long userId, long eventId) {
        return remoteDataSource.getEvent(userId, eventId);
    }
}
