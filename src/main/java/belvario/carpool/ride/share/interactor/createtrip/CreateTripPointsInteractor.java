package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRoute2;

import java.util.List;

import rx.a_2;
import rx.c_2;

/**
 * Most mutators return the TripRoute2 they produce. clearRoute returns a_2 instead.
 */
public interface CreateTripPointsInteractor {

  c_2<TripOffer> observeTripRequest();

  c_2<PointsLimit> observePointsLimit();

  c_2<TripRoute2> observePointsState();

  c_2<Boolean> observeIsValid();

  /**
   * Points are passed as long ids. updatePointsWithTime takes the same four ids plus a departure
   * time.
   */
  c_2<TripRoute2> updatePoints(long fromPoint, long toPoint, long firstMeetPoint,
      long lastMeetPoint);

  c_2<TripRoute2> updatePointsWithTime(long fromPoint, long toPoint, long firstMeetPoint,
      long lastMeetPoint, long departureTime);

  c_2<TripRoute2> setMeetPoint(long pointId, MeetPoint mp);

  c_2<TripRoute2> setCapacity(int capacity, int demand);

  c_2<TripRoute2> setRoute(List<Location> route);

  c_2<TripRoute2> selectFromPoint(long id);

  c_2<TripRoute2> selectToPoint(long id);

  c_2<TripRoute2> selectReturnPoint(long id);

  c_2<Boolean> isPointSelected(long id);

  c_2<TripRoute2> addMeetPoint(MeetPoint location);

  c_2<TripRoute2> removeMeetPoint(MeetPoint location);

  c_2<TripRoute2> replacePointsState(TripRoute2 tripStep);

  c_2<TripRoute2> applyPointsState(TripRoute2 tripStep);

  c_2<TripRoute2> setFromLocation(Location fromLocation);

  c_2<TripRoute2> setToLocation(Location toLocation);

  c_2<TripRoute2> resetPoints();

  a_2 clearRoute();

  c_2<Boolean> isLocationAllowed(Location location);

  c_2<TripRoute2> addLocation(Location featuredItem);

  c_2<Boolean> observeHasFromLocation();

  c_2<Boolean> observeHasToLocation();

  c_2<List<Location>> observeRoute();

  c_2<TimeCheck> observeTimeCheck();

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
