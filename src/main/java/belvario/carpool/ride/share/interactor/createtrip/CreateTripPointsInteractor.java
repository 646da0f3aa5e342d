/*
 * Contract for editing the route part of a trip: from, to and return points, meet points, capacity
 * and demand, the location route and departure time. Observe methods expose the current points
 * state, validity, the point limit and a date check.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPointsData;

import java.util.List;

import rx.Completable;
import rx.Observable;

/**
 * Most mutators return the TripPointsData they produce. clearRoute returns a Completable instead.
 */
public interface CreateTripPointsInteractor {

  Observable<TripOffer> observeTripRequest();

  Observable<PointsLimit> observePointsLimit();

  Observable<TripPointsData> observePointsState();

  Observable<Boolean> observeIsValid();

  /**
   * Points are identified by long ids; the time variant also takes a departure time as a long.
   */
  Observable<TripPointsData> updatePoints(long fromPoint, long toPoint, long firstMeetPoint,
      long lastMeetPoint);

  Observable<TripPointsData> updatePointsWithTime(long fromPoint, long toPoint, long firstMeetPoint,
      long lastMeetPoint, long departureTime);

  Observable<TripPointsData> setMeetPoint(long pointId, MeetPoint mp);

  Observable<TripPointsData> setCapacity(int capacity, int demand);

  Observable<TripPointsData> setRoute(List<Location> route);

  Observable<TripPointsData> selectFromPoint(long id);

  Observable<TripPointsData> selectToPoint(long id);

  Observable<TripPointsData> selectReturnPoint(long id);

  Observable<Boolean> isPointSelected(long id);

  Observable<TripPointsData> addMeetPoint(MeetPoint location);

  Observable<TripPointsData> removeMeetPoint(MeetPoint location);

  Observable<TripPointsData> replacePointsState(TripPointsData tripStep);

  Observable<TripPointsData> applyPointsState(TripPointsData tripStep);

  Observable<TripPointsData> setFromLocation(Location fromLocation);

  Observable<TripPointsData> setToLocation(Location toLocation);

  Observable<TripPointsData> resetPoints();

  Completable clearRoute();

  Observable<Boolean> isLocationAllowed(Location location);

  Observable<TripPointsData> addLocation(Location featuredItem);

  Observable<Boolean> observeHasFromLocation();

  Observable<Boolean> observeHasToLocation();

  Observable<List<Location>> observeRoute();

  Observable<TimeCheck> observeTimeCheck();

  /**
   * Values emitted by observeTimeCheck; OK is the passing case.
   */
  enum TimeCheck {
    DATE_LESS_THAN_CURRENT, RETURN_DATE_LESS_THAN_DEPARTURE, OK
  }

  /**
   * Immutable value emitted by observePointsLimit: a flag and an int limit, both public final and
   * set once in the constructor.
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
