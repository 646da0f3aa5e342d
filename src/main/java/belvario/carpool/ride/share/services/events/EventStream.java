package belvario.carpool.ride.share.services.events;

import belvario.carpool.ride.share.domain.Event;

import rx.c_2;

public interface EventStream {

	/**
	 * Events published before a caller subscribes are not replayed to it.
	 */
	c_2<Event> getEvents();

	c_2<Event> publish(Event event);
}
