/*
 * Combines a flag held in FlagRepository with the watched trip's auto-accept setting. setStateFlag
 * writes the flag. observeIsDefault emits the stored flag, or the trip setting when the flag is
 * null. saveTrip sends the flag to RouteInteractor.cancelStep as the verified field of a new
 * TripOffer.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.route.RouteInteractor;
import belvario.carpool.ride.share.repository.FlagRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class TripStateInteractor implements TripStateActions {
  private final FlagRepository stateRepository;
  private final RouteInteractor routeInteractor;
  private final TripEditState createTripView;
  private final Scheduler subscribeScheduler;
  private final Scheduler observeScheduler;


  public TripStateInteractor(FlagRepository stateRepository,
                             RouteInteractor routeInteractor,
                             TripEditState createTripView) {
    // The main thread is passed as subscribeScheduler and Schedulers.io as observeScheduler.
    this(stateRepository, routeInteractor, createTripView,
        AndroidSchedulers.mainThread(), Schedulers.io());
  }

  public TripStateInteractor(FlagRepository stateRepository,
                             RouteInteractor routeInteractor,
                             TripEditState createTripView,
                             Scheduler subscribeScheduler,
                             Scheduler observeScheduler) {
    this.stateRepository = stateRepository;
    this.routeInteractor = routeInteractor;
    this.createTripView = createTripView;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  @Override
  public Single<Boolean> observeEnabled() {
    // Edit mode is read once, when this method runs, and the Single replays that value.
    return Single.just(createTripView.getEditMode());
  }

  @Override
  public Completable setStateFlag(boolean isDefault) {
    return stateRepository.setFlag(isDefault);
  }

  @Override
  public Completable saveTrip() {
    // Subscription to the flag happens on observeScheduler through subscribeOn, and completion is
    // delivered on subscribeScheduler; with the defaults these are io and the main thread.
    return stateRepository.getFlag()
        .map(new Func1<Boolean, TripOffer>() {
          @Override
          public TripOffer call(Boolean verified) {
            return toOffer(verified);
          }

          public TripOffer toOffer(Boolean verified) {
            return TripOffer.builder().verified(verified).build();
          }
        })
        .flatMapCompletable(new Func1<TripOffer, Completable>() {
          @Override
          public Completable call(TripOffer tripOffer) {
            return routeInteractor.cancelStep(tripOffer);
          }
        })
        .observeOn(subscribeScheduler)
        .subscribeOn(observeScheduler)
        .toCompletable();
  }

  @Override
  public Observable<Boolean> observeIsDefault() {
    // zip pairs the n-th flag with the n-th record and ends when either source ends; each record
    // must be non-null and carry settings, because getSettings is called on it.
    return Observable.zip(
        stateRepository.getFlag(),
        routeInteractor.watchTrip().map(new Func1<TripRecord, Boolean>() {
          @Override
          public Boolean call(TripRecord record) {
            return isDefaultSetting(record);
          }

          public Boolean isDefaultSetting(TripRecord record) {
            return record.getSettings().isAutoAccept();
          }
        }),
        new Func2<Boolean, Boolean, Boolean>() {
          @Override
          public Boolean call(Boolean isDefault, Boolean setting) {
            return preferFirst(isDefault, setting);
          }

          // A locally stored flag wins over the trip's setting.
          public Boolean preferFirst(Boolean isDefault, Boolean setting) {
            Boolean updatedDefault = isDefault;
            // Only null falls through, so a stored false still overrides a true setting.
            if (updatedDefault == null) {
              updatedDefault = setting;
            }
            return updatedDefault;
          }
        });
  }
}
