package belvario.carpool.ride.share.services.events;

import belvario.carpool.ride.share.domain.Event;

import rx.c_2;
import rx.subjects.PublishSubject;
import rx.subjects.c;

public class PublishEventStream implements EventStream {

	private final c<Event, Event> subject = new rx.subjects.b<>(PublishSubject.bCm());

	@Override
	public c_2<Event> getEvents() {
		// Callers get the subject itself, typed as a plain stream; pushing events stays with
		// publish.
		return subject;
	}

	@Override
	public c_2<Event> publish(Event event) {
		subject.ax(event);
		return c_2.bT(event);
	}
}
