/*
 * Implements TripActions on top of a timestamp held in CounterRepository. saveTrip reads that
 * value, wraps it as the deadline of a new TripOffer and hands the offer to
 * RouteInteractor.cancelStep. deleteTrip writes a timestamp back to the same store.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.interactor.route.RouteInteractor;
import belvario.carpool.ride.share.repository.CounterRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class TripCreator implements TripActions {

  private final CounterRepository tripRepository;
  private final RouteInteractor routeInteractor;
  private final TripRepository settingsRepository;
  private final TripEditState createTripView;

  public TripCreator(CounterRepository tripRepository,
                     RouteInteractor routeInteractor, TripRepository settingsRepository,
                     TripEditState createTripView) {
    this.tripRepository = tripRepository;
    this.routeInteractor = routeInteractor;
    this.settingsRepository = settingsRepository;
    this.createTripView = createTripView;
  }

  @Override
  public Completable saveTrip() {
    return loadCurrentTrip()
        .flatMap(new Func1<TripOffer, Observable<TripOffer>>() {
          @Override
          public Observable<TripOffer> call(TripOffer tripOffer) {
            // andThen re-emits the offer only after cancelStep completes, and toCompletable
            // finishes once every value read from the store has gone through this step.
            return routeInteractor.cancelStep(tripOffer).andThen(Observable.just(tripOffer));
          }
        }).toCompletable();
  }

  private Observable<TripOffer> loadCurrentTrip() {
    return tripRepository.getCounter().map(new Func1<Long, TripOffer>() {
      @Override
      public TripOffer call(Long timeStamp) {
        return toTripOffer(timeStamp);
      }

      public TripOffer toTripOffer(Long timeStamp) {
        return TripOffer.builder().deadline(timeStamp).build();
      }
    });
  }

  @Override
  public Single<Boolean> observeEnabled() {
    // getEditMode is read when this method is called, not when the Single is subscribed, so a
    // Single built earlier does not see a later change.
    return Single.just(createTripView.getEditMode());
  }

  @Override
  public Completable deleteTrip(long timeStamp) {
    return tripRepository.updateCounter(timeStamp);
  }

}
