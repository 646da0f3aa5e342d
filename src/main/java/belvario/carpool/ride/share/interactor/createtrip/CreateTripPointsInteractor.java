package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRoute2;

import java.util.List;

import rx.Completable;
import rx.Observable;

/**
 * Most mutators return the TripRoute2 they produce. clearRoute returns a Completable instead.
 */
public interface CreateTripPointsInteractor {

  Observable<TripOffer> observeTripRequest();

  Observable<PointsLimit> observePointsLimit();

  Observable<TripRoute2> observePointsState();

  Observable<Boolean> observeIsValid();

  /**
   * Points are passed as long ids. updatePointsWithTime takes the same four ids plus a departure
   * time.
   */
  Observable<TripRoute2> updatePoints(long fromPoint, long toPoint, long firstMeetPoint,
      long lastMeetPoint);

  Observable<TripRoute2> updatePointsWithTime(long fromPoint, long toPoint, long firstMeetPoint,
      long lastMeetPoint, long departureTime);

  Observable<TripRoute2> setMeetPoint(long pointId, MeetPoint mp);

  Observable<TripRoute2> setCapacity(int capacity, int demand);

  Observable<TripRoute2> setRoute(List<Location> route);

  Observable<TripRoute2> selectFromPoint(long id);

  Observable<TripRoute2> selectToPoint(long id);

  Observable<TripRoute2> selectReturnPoint(long id);

  Observable<Boolean> isPointSelected(long id);

  Observable<TripRoute2> addMeetPoint(MeetPoint location);

  Observable<TripRoute2> removeMeetPoint(MeetPoint location);

  Observable<TripRoute2> replacePointsState(TripRoute2 tripStep);

  Observable<TripRoute2> applyPointsState(TripRoute2 tripStep);

  Observable<TripRoute2> setFromLocation(Location fromLocation);

  Observable<TripRoute2> setToLocation(Location toLocation);

  Observable<TripRoute2> resetPoints();

  Completable clearRoute();

  Observable<Boolean> isLocationAllowed(Location location);

  Observable<TripRoute2> addLocation(Location featuredItem);

  Observable<Boolean> observeHasFromLocation();

  Observable<Boolean> observeHasToLocation();

  Observable<List<Location>> observeRoute();

  Observable<TimeCheck> observeTimeCheck();

  enum TimeCheck {
    DATE_LESS_THAN_CURRENT, RETURN_DATE_LESS_THAN_DEPARTURE, OK
  }

  /**
   * Both fields are final and set only in the constructor, so an instance never changes.
   */
  class PointsLimit {
    public final boolean enabled;
    public final int limit;

    public PointsLimit(boolean enabled, int limit) {
      this.enabled = enabled;
      this.limit = limit;
    }
  }
}
