/*
 * Declares event operations built on the timer interactor: counting stored events, loading the
 * current profile, fetching a page of events, storing a list in bulk and turning one event into a
 * Completable save.
 */
package belvario.carpool.ride.share.interactor.events;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.interactor.TimerInteractor;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Completable;
import rx.Single;

public interface EventsInteractor extends TimerInteractor {

  rx.Observable<Integer> countEvents();

  Single<Profile> getProfile();

  rx.Observable<List<Event>> fetchEvents(Page page);

  rx.Observable<Integer> storeEvents(List<Event> list);

  Completable eventToCompletable(Event event);
}
