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

import rx.a_2;
import rx.c_2;
import rx.f;
import rx.functions.d;
import rx.g;

/**
 * Loads event pages, passes some of them through the timer value, and stores each event's
 * locations, trip, request and profile reviews.
 */
public class EventsInteractorImpl extends ScheduledTimerInteractor implements EventsInteractor {

  enum EventsRequestStrategy {
    AUTH, NO_AUTH
  }

  private final rx.f subscribeScheduler;
  private final rx.f observeScheduler;
  private final ProfileLoader profileSource;
  private final EventRepository eventService;
  private final LocationRepository locationMapper;
  private final TripRepository routeMapper;
  private final ProfileRepository carService;
  private final ReviewService profileEventMapper;
  /**
   * Chooses which pages fetchEvents routes through replayEvents. AUTH routes every page; NO_AUTH
   * routes only an empty first page.
   */
  private final EventsRequestStrategy authStrategy;
  private final EventReviewCollector profileMapper;

  public EventsInteractorImpl(ProfileLoader source, RideRepository api,
      EventRepository eventService, LocationRepository locationMapper,
      TripRepository routeMapper, ProfileRepository carService,
      ReviewService profileEventMapper) {
    // The public constructor always uses NO_AUTH. The package-private one lets the caller choose
    // the strategy and both schedulers.
    this(source, api, eventService, locationMapper, routeMapper, carService, profileEventMapper,
        EventsRequestStrategy.NO_AUTH, rx.a.b.a_2.bAL(),
        rx.d.a_2.bCj());
  }

  EventsInteractorImpl(ProfileLoader source, RideRepository api,
      EventRepository eventService, LocationRepository locationMapper, TripRepository routeMapper,
      ProfileRepository carService, ReviewService profileEventMapper,
      EventsRequestStrategy strategy, f subscribeScheduler, f observeScheduler) {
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
    // Created here rather than injected, so each interactor has its own collector.
    this.profileMapper = new EventReviewCollector();
  }

  /**
   * The list is emitted from the chain that starts at getCurrentValue, so it waits on that value.
   * The timestamp itself is ignored.
   */
  private c_2<List<Event>> replayEvents(final List<Event> list) {
    return getCurrentValue().f(new d<Long, c_2<List<Event>>>() {
      @Override
      public c_2<List<Event>> av(Long ts) {
        return c_2.bT(list);
      }
    });
  }

  @Override
  public rx.c_2<Integer> countEvents() {
    // Counts under the fixed key 0L, the same key storeEvents saves under.
    return eventService.getEventCount(0L).c(subscribeScheduler).d(observeScheduler);
  }

  @Override
  public g<Profile> getProfile() {
    return profileSource.getProfile();
  }

  @Override
  public c_2<List<Event>> fetchEvents(final Page page) {
    return eventService.getEvents(page).f(new d<List<Event>, c_2<? extends List<Event>>>() {
      public c_2<List<Event>> replayIfNeeded(List<Event> list) {
        // With NO_AUTH, a non-empty page or an empty later page is emitted as is.
        if (authStrategy == EventsRequestStrategy.AUTH || (list.isEmpty() && page.isFirst())) {
          return replayEvents(list);
        }
        return c_2.bT(list);
      }

      @Override
      public c_2<? extends List<Event>> av(List<Event> events) {
        return replayIfNeeded(events);
      }
    }).f(new d<List<Event>, c_2<? extends List<Event>>>() {
      public c_2<List<Event>> saveThenEmit(List<Event> events) {
        // Emits the received list unchanged. saveEvents only builds the save chain from its
        // events.
        return saveEvents(events).h(c_2.bT(events));
      }

      @Override
      public c_2<? extends List<Event>> av(List<Event> events) {
        return saveThenEmit(events);
      }
    }).c(subscribeScheduler).d(observeScheduler);
  }

  /**
   * Events are appended from last to first, so for [e0, e1, e2] the order is e2, e1, e0. An empty
   * list returns the starting value with no eventToCompletable call.
   */
  private a_2 saveEvents(List<Event> events) {
    a_2 completable = a_2.bAl();
    for (int i = events.size() - 1; i >= 0; i--) {
      Event event = events.get(i);
      completable = completable.c(eventToCompletable(event));
    }
    return completable;
  }

  @Override
  public rx.c_2<Integer> storeEvents(List<Event> list) {
    return c_2.bT(list)
        .e(new d<List<Event>, Boolean>() {
          @Override
          public Boolean av(List<Event> events) {
            // Null and empty lists are filtered out, so eventService.saveEvents never receives
            // them.
            return events != null && !events.isEmpty();
          }
        })
        .f(new d<List<Event>, c_2<? extends Integer>>() {
          public c_2<Integer> saveToRepository(List<Event> events) {
            return eventService.saveEvents(0L, events);
          }

          @Override
          public c_2<? extends Integer> av(List<Event> events) {
            return saveToRepository(events);
          }
        }).c(subscribeScheduler)
        .d(observeScheduler);
  }

  @Override
  public a_2 eventToCompletable(Event event) {
    // Each event contributes five parts: both locations, the trip request, the record from
    // getPaymentType, and the profile.
    return a_2.b(
        locationToCompletable(event.getFromLocation()),
        locationToCompletable(event.getToLocation()),
        requestToCompletable(event.getTripRequest()),
        routeToCompletable(event.getPaymentType()),
        profileToCompletable(event.getProfile()));
  }

  private a_2 requestToCompletable(TripRequest tripRequest) {
    // Compared by identity, so only the DEFAULT instance itself skips the origin, destination and
    // profile saves.
    if (tripRequest == TripRequest.DEFAULT) {
      return a_2.bAl();
    }
    return a_2.b(
        locationToCompletable(tripRequest.getOrigin()),
        locationToCompletable(tripRequest.getDestination()),
        profileToCompletable(tripRequest.getProfile()));
  }

  private a_2 profileToCompletable(Profile source) {
    if (source == null) {
      return a_2.bAl();
    }
    // The reviews collected from the profile are stored under that profile's user id.
    return a_2.b(profileEventMapper.saveReviews(
        source.getUserId(), profileMapper.reviewsFromProfile(source)));
  }

  private a_2 locationToCompletable(Location location) {
    // A null location makes no saveLocation call.
    if (location == null) {
      return a_2.bAl();
    }
    return locationMapper.saveLocation(location);
  }

  private a_2 routeToCompletable(TripRecord tripRecord) {
    // The DEFAULT record skips both saveTrip and its stops. Otherwise stops are appended after
    // saveTrip in list order.
    if (tripRecord == TripRecord.DEFAULT) {
      return a_2.bAl();
    }
    a_2 completable = routeMapper.saveTrip(tripRecord);
    for (TripPoint point : tripRecord.getStops()) {
      completable = completable.c(locationToCompletable(point.getLocation()));
    }
    return completable;
  }
}
