/*
 * Declares a stream of events that can be observed and fed new events through publish.
 */
package belvario.carpool.ride.share.services.events;

import belvario.carpool.ride.share.domain.Event;

import rx.Observable;

public interface EventStream {

	Observable<Event> getEvents();

	Observable<Event> publish(Event event);
}
