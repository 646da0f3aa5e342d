/*
 * Declares ride operations for the current user: reading the profile's rides, offering year, make
 * and model choices, computing RideFlags for a ride or a trip record's booking, saving a ride and
 * returning its id, changing or removing rides, checking a ride's required fields, and requesting
 * upload text for a ride photo file. Every method returns an Rx Observable, Single or Completable.
 */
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

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface RideDataSource {

  Observable<List<RideSearchParams>> listRides();

  Observable<List<Count>> listYears();

  Observable<List<SortOrder>> listModels(SortKey make);

  Single<RideFlags> buildRideState(RideSearchParams ride, Profile profile);

  Single<RideFlags> buildRouteState(TripRecord tripRecord, Profile profile);

  Observable<Long> getRideId(RideSearchParams ride);

  Completable deleteRide(RideSearchParams ride);

  Single<Boolean> isRideValid(RideSearchParams ride);

  Single<LocalizedText> getUploadUrl(long rideId, String fileName);

  Observable<List<SortKey>> listMakes();

  Completable deleteById(long id);
}
