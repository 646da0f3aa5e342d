/*
 * Broadcasts each published event through one shared subject to whoever is subscribed at that
 * moment, and hands back an observable of the same event.
 */
package belvario.carpool.ride.share.services.events;

import belvario.carpool.ride.share.domain.Event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class PublishEventStream implements EventStream {

	/**
	 * PublishSubject replays nothing, so late subscribers miss earlier events. The serialized
	 * wrapper keeps onNext calls from several threads from overlapping.
	 */
	private final Subject<Event, Event> subject = new rx.subjects.SerializedSubject<>(PublishSubject.create());

	@Override
	public Observable<Event> getEvents() {
		return subject;
	}

	@Override
	public Observable<Event> publish(Event event) {
		// Delivery is triggered here, not by subscribing to the returned observable.
		subject.onNext(event);
		return Observable.just(event);
	}
}
