/*
 * Keeps one car of a list marked as selected and persists its id as the value held in
 * CounterRepository. selectItem marks the car with a given id. selectDefault first resolves an id
 * from that store, then from the watched trip's booking, then from the first car, and passes it
 * through the same applySelection. saveTrip hands the stored value to RouteInteractor.cancelStep
 * as a TripOffer deadline.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.route.RouteInteractor;
import belvario.carpool.ride.share.repository.CounterRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;
import belvario.carpool.ride.share.ui.createtrip.model.CarModel;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class TripSelector implements TripSelectionActions {

  private final CounterRepository tripRepository;
  private final RouteInteractor routeInteractor;
  private final TripEditState createTripView;
  private final Scheduler observeScheduler;
  private final Scheduler subscribeScheduler;

  public TripSelector(CounterRepository tripRepository,
                      RouteInteractor routeInteractor, TripEditState createTripView) {
    // With these defaults, observeScheduler is Schedulers.io and subscribeScheduler is the main
    // thread.
    this(tripRepository, routeInteractor, createTripView, Schedulers.io(),
        AndroidSchedulers.mainThread());
  }

  protected TripSelector(CounterRepository tripRepository,
                         RouteInteractor routeInteractor, TripEditState createTripView,
                         Scheduler observeScheduler, Scheduler subscribeScheduler) {
    this.tripRepository = tripRepository;
    this.routeInteractor = routeInteractor;
    this.createTripView = createTripView;
    this.observeScheduler = observeScheduler;
    this.subscribeScheduler = subscribeScheduler;
  }

  @Override
  public Completable saveTrip() {
    return loadCurrentTrip()
        .flatMapCompletable(new Func1<TripOffer, Completable>() {
          @Override
          public Completable call(TripOffer tripOffer) {
            return routeInteractor.cancelStep(tripOffer);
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

  private Observable<Long> loadSelectedId() {
    // zip pairs the n-th stored value with the n-th trip record and stops when either source
    // completes.
    return Observable.zip(tripRepository.getCounter(), routeInteractor.watchTrip(),
        new Func2<Long, TripRecord, Long>() {
          @Override
          public Long call(Long timeStamp, TripRecord record) {
            return resolveSelectedId(timeStamp, record);
          }

          // Falls back to the booking's id when nothing is stored yet.
          public Long resolveSelectedId(Long timeStamp, TripRecord record) {
            Long updatedTimeStamp = timeStamp;
            if (updatedTimeStamp == null &&
                record != null && record.getBooking() != null) {
              // The booking's maxResults is used as the car id; the result can still be null when
              // no stored value, record or booking exists.
              updatedTimeStamp = record.getBooking().maxResults();
            }
            return updatedTimeStamp;
          }
        });
  }

  /**
   * Changes the given models in place: every car whose id equals timeStamp is selected and all
   * others are cleared, so duplicate ids select several cars.
   */
  private Observable<List<CarModel>> applySelection(List<CarModel> value, long timeStamp) {
    boolean selected = false;
    for (CarModel car : value) {
      car.setSelected(car.getId() == timeStamp);
      if (car.isSelected()) {
        selected = true;
      }
    }
    final Long selectedTimeStamp;
    if (selected) {
      selectedTimeStamp = timeStamp;
    } else {
      // A timeStamp that matches no car stores null, which clears the saved selection; an empty
      // list has the same effect.
      selectedTimeStamp = null;
    }
    // The same list is emitted only after the store update completes.
    return tripRepository.updateCounter(selectedTimeStamp)
        .andThen(Observable.just(value));
  }

  @Override
  public Single<Boolean> observeEnabled() {
    return Single.just(createTripView.getEditMode());
  }

  @Override
  public Observable<List<CarModel>> selectItem(final List<CarModel> value, long timeStamp) {
    return applySelection(value, timeStamp);
  }

  @Override
  public Observable<List<CarModel>> selectDefault(final List<CarModel> value) {
    return loadSelectedId().flatMap(new Func1<Long, Observable<List<CarModel>>>() {
      @Override
      public Observable<List<CarModel>> call(Long timeStamp) {
        return applyOrDefault(timeStamp);
      }

      public Observable<List<CarModel>> applyOrDefault(Long timeStamp) {
        final Observable<List<CarModel>> newSelection;
        // The resolved id is preferred, then the first car's id; an empty list with no resolved id
        // emits an empty list and leaves the store untouched.
        if (timeStamp != null) {
          newSelection = applySelection(value, timeStamp);
        } else if (!value.isEmpty()) {
          newSelection = applySelection(value, value.get(0).getId());
        } else {
          newSelection = Observable.just((List<CarModel>) new ArrayList<CarModel>());
        }
        return newSelection;
      }
    });
  }

}
