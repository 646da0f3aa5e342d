/*
 * Fetches pages of events from the event repository, can re-emit them on each value of the
 * inherited getCurrentValue stream, and saves each event's related data before passing the list
 * on. Saving one event fans out into concurrent saves of its from and to locations, its trip
 * request, its trip record with stops, and its profile's reviews. Each of these is skipped when
 * the value is null or the DEFAULT constant. Repository streams are subscribed on observeScheduler
 * and delivered on subscribeScheduler, and the strategy and both schedulers are fixed at
 * construction.
 */
package belvario.carpool.ride.share.interactor.events;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.EventRepository;
import belvario.carpool.ride.share.repository.LocationRepository;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.review.mapping.EventReviewCollector;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.Single;

public class EventsInteractorImpl extends ScheduledTimerInteractor implements EventsInteractor {

  /**
   * AUTH makes fetchEvents route every page through replayEvents; NO_AUTH does so only for an
   * empty first page.
   */
  enum EventsRequestStrategy {
    AUTH, NO_AUTH
  }

  private final rx.Scheduler subscribeScheduler;
  private final rx.Scheduler observeScheduler;
  private final ProfileLoader profileSource;
  private final EventRepository eventService;
  private final LocationRepository locationMapper;
  private final TripRepository routeMapper;
  private final ProfileRepository carService;
  private final ReviewService profileEventMapper;
  private final EventsRequestStrategy authStrategy;
  private final EventReviewCollector profileMapper;

  public EventsInteractorImpl(ProfileLoader source, RideRepository api,
      EventRepository eventService, LocationRepository locationMapper,
      TripRepository routeMapper, ProfileRepository carService,
      ReviewService profileEventMapper) {
    // Fixes NO_AUTH and passes the Android main thread as subscribeScheduler and io as
    // observeScheduler, which the methods use for observeOn and subscribeOn respectively.
    this(source, api, eventService, locationMapper, routeMapper, carService, profileEventMapper,
        EventsRequestStrategy.NO_AUTH, rx.android.schedulers.AndroidSchedulers.mainThread(),
        rx.schedulers.Schedulers.io());
  }

  /**
   * Package-private, so callers in this package can choose the strategy and both schedulers.
   */
  EventsInteractorImpl(ProfileLoader source, RideRepository api,
      EventRepository eventService, LocationRepository locationMapper, TripRepository routeMapper,
      ProfileRepository carService, ReviewService profileEventMapper,
      EventsRequestStrategy strategy, Scheduler subscribeScheduler, Scheduler observeScheduler) {
    // The RideRepository goes only to the ScheduledTimerInteractor superclass and is not kept in a
    // field here.
    super(api);
    this.profileSource = source;
    this.eventService = eventService;
    this.locationMapper = locationMapper;
    this.routeMapper = routeMapper;
    this.carService = carService;
    this.profileEventMapper = profileEventMapper;
    this.authStrategy = strategy;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
    // The review collector is created here rather than injected, so each interactor holds its own.
    this.profileMapper = new EventReviewCollector();
  }

  /**
   * Emits the same list once for every value getCurrentValue emits, so the list repeats for as
   * long as that stream keeps emitting; the emitted Long is ignored.
   */
  private Observable<List<Event>> replayEvents(final List<Event> list) {
    return getCurrentValue().flatMap(new Func1<Long, Observable<List<Event>>>() {
      @Override
      public Observable<List<Event>> call(Long ts) {
        return Observable.just(list);
      }
    });
  }

  @Override
  public rx.Observable<Integer> countEvents() {
    // Counts with argument 0L; the call runs on observeScheduler and its result arrives on
    // subscribeScheduler.
    return eventService.getEventCount(0L).observeOn(subscribeScheduler).subscribeOn(observeScheduler);
  }

  @Override
  public Single<Profile> getProfile() {
    return profileSource.getProfile();
  }

  @Override
  public Observable<List<Event>> fetchEvents(final Page page) {
    return eventService.getEvents(page).flatMap(new Func1<List<Event>, Observable<? extends List<Event>>>() {
      public Observable<List<Event>> replayIfNeeded(List<Event> list) {
        // Example: with NO_AUTH, an empty list for the first page is replayed, while an empty
        // later page or any non-empty page is emitted once.
        if (authStrategy == EventsRequestStrategy.AUTH || (list.isEmpty() && page.isFirst())) {
          return replayEvents(list);
        }
        return Observable.just(list);
      }

      @Override
      public Observable<? extends List<Event>> call(List<Event> events) {
        return replayIfNeeded(events);
      }
    }).flatMap(new Func1<List<Event>, Observable<? extends List<Event>>>() {
      public Observable<List<Event>> saveThenEmit(List<Event> events) {
        // The list is emitted only after every event's related data has been saved; if any save
        // fails the stream errors and the list is not emitted.
        return saveEvents(events).andThen(Observable.just(events));
      }

      @Override
      public Observable<? extends List<Event>> call(List<Event> events) {
        return saveThenEmit(events);
      }
    }).observeOn(subscribeScheduler).subscribeOn(observeScheduler);
  }

  /**
   * Chains one save per event from the last to the first, each starting only after the previous
   * one completes; an empty list returns an already completed Completable.
   */
  private Completable saveEvents(List<Event> events) {
    Completable completable = Completable.complete();
    for (int i = events.size() - 1; i >= 0; i--) {
      Event event = events.get(i);
      completable = completable.andThen(eventToCompletable(event));
    }
    return completable;
  }

  @Override
  public rx.Observable<Integer> storeEvents(List<Event> list) {
    // A null or empty list is filtered out, so the result completes without emitting any count and
    // the repository is not called.
    return Observable.just(list)
        .filter(new Func1<List<Event>, Boolean>() {
          @Override
          public Boolean call(List<Event> events) {
            return events != null && !events.isEmpty();
          }
        })
        .flatMap(new Func1<List<Event>, Observable<? extends Integer>>() {
          public Observable<Integer> saveToRepository(List<Event> events) {
            // The repository's Integer result is passed through unchanged; 0L is the same first
            // argument countEvents uses.
            return eventService.saveEvents(0L, events);
          }

          @Override
          public Observable<? extends Integer> call(List<Event> events) {
            return saveToRepository(events);
          }
        }).observeOn(subscribeScheduler)
        .subscribeOn(observeScheduler);
  }

  @Override
  public Completable eventToCompletable(Event event) {
    // Merge subscribes to all five saves at once and completes only when every one completes; the
    // first error fails the whole event. The TripRecord from getPaymentType is what
    // routeToCompletable saves.
    return Completable.merge(
        locationToCompletable(event.getFromLocation()),
        locationToCompletable(event.getToLocation()),
        requestToCompletable(event.getTripRequest()),
        routeToCompletable(event.getPaymentType()),
        profileToCompletable(event.getProfile()));
  }

  private Completable requestToCompletable(TripRequest tripRequest) {
    // DEFAULT is matched by reference, so only that exact instance skips saving; otherwise its
    // origin, destination and profile are saved concurrently.
    if (tripRequest == TripRequest.DEFAULT) {
      return Completable.complete();
    }
    return Completable.merge(
        locationToCompletable(tripRequest.getOrigin()),
        locationToCompletable(tripRequest.getDestination()),
        profileToCompletable(tripRequest.getProfile()));
  }

  private Completable profileToCompletable(Profile source) {
    if (source == null) {
      return Completable.complete();
    }
    // Reviews are collected from the profile by the review collector and saved under the profile's
    // user id.
    return Completable.merge(profileEventMapper.saveReviews(
        source.getUserId(), profileMapper.reviewsFromProfile(source)));
  }

  private Completable locationToCompletable(Location location) {
    // A null location saves nothing, so events and stops without a location pass through.
    if (location == null) {
      return Completable.complete();
    }
    return locationMapper.saveLocation(location);
  }

  private Completable routeToCompletable(TripRecord tripRecord) {
    if (tripRecord == TripRecord.DEFAULT) {
      return Completable.complete();
    }
    // The trip is saved first, then each stop's location one after another in stop order; a stop
    // with a null location adds an immediate completion.
    Completable completable = routeMapper.saveTrip(tripRecord);
    for (TripPoint point : tripRecord.getStops()) {
      completable = completable.andThen(locationToCompletable(point.getLocation()));
    }
    return completable;
  }
}
