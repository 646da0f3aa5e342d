package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.domain.Count;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RideFlags;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.domain.TripRecord;

import java.util.List;

import rx.a_2;
import rx.c_2;
import rx.g;

/**
 * Ride lists, lookup lists, edit-state flags, and save, upload and delete operations for the
 * current user's rides.
 */
public interface RideDataSource {

  c_2<List<RideSearchParams>> listRides();

  c_2<List<Count>> listYears();

  c_2<List<SortOrder>> listModels(SortKey make);

  g<RideFlags> buildRideState(RideSearchParams ride, Profile profile);

  g<RideFlags> buildRouteState(TripRecord tripRecord, Profile profile);

  /**
   * Saves the ride for the current user and emits the id that the save returns.
   */
  c_2<Long> getRideId(RideSearchParams ride);

  /**
   * In RideDataSourceImpl this updates the ride's fields and uploads its label photo.
   */
  a_2 deleteRide(RideSearchParams ride);

  g<Boolean> isRideValid(RideSearchParams ride);

  g<LocalizedText> getUploadUrl(long rideId, String fileName);

  c_2<List<SortKey>> listMakes();

  a_2 deleteById(long id);
}
