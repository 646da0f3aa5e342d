/*
 * Declares selecting a car from a list, either by id or by a stored default, plus the editability
 * check and save.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.ui.createtrip.model.CarModel;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface TripSelectionActions {

  Observable<List<CarModel>> selectItem(List<CarModel> cars, long timeStamp);

  Observable<List<CarModel>> selectDefault(List<CarModel> cars);

  Single<Boolean> observeEnabled();

  Completable saveTrip();
}
