package belvario.carpool.ride.share.interactor.events;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.interactor.TimerInteractor;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.a_2;
import rx.g;

/**
 * Event counting, paging and storage, built on the timer interactor.
 */
public interface EventsInteractor extends TimerInteractor {

  rx.c_2<Integer> countEvents();

  g<Profile> getProfile();

  rx.c_2<List<Event>> fetchEvents(Page page);

  rx.c_2<Integer> storeEvents(List<Event> list);

  /**
   * Builds the save chain for one event and everything it references.
   */
  a_2 eventToCompletable(Event event);
}
