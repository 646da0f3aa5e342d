/*
 * Drives the pricing and payment part of trip creation, on top of ScheduledTimerInteractor. It
 * watches the trip draft from TripInteractor and derives a CardBindingConfig from the stored
 * config, the draft's counter offer or the auto-accept setting, then writes it back through
 * VehicleRepository. Save and cancel both read the stored config and the bank card list, attach
 * the first real card, wrap the result in a TripOffer and hand it to TripInteractor: save through
 * cancelStep, cancel through arriveAtStep. Repository work runs on the subscribe scheduler and
 * results arrive on the observe scheduler.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.BankCardBind;
import belvario.carpool.ride.share.domain.CardBindingConfig;
import belvario.carpool.ride.share.domain.CardSelection;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripOptions;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.VehicleRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

public class CreateTripFlowInteractor extends ScheduledTimerInteractor
    implements TripEditInteractor {
  private final BankCardBindInteractor bankCardInteractor;
  private final TripRepository tripRepository;
  private final TripInteractor tripDraftInteractor;
  /**
   * Holds the CardBindingConfig that observeTrip and the observeTripWith methods read and update.
   */
  private final VehicleRepository priceStore;
  /**
   * Read only for the edit-mode flag returned by canEditSeats.
   */
  private final TripEditState featureFlags;
  private final Scheduler subscribeScheduler;
  private final Scheduler observeScheduler;

  public CreateTripFlowInteractor(RideRepository store,
      BankCardBindInteractor paymentInteractor,
      TripRepository tripRepository,
      TripInteractor tripDraftInteractor,
      VehicleRepository priceStore,
      TripEditState featureFlags) {
    // Repository work goes to Schedulers.io and results to the Android main thread.
    this(store, paymentInteractor, tripRepository, tripDraftInteractor, priceStore,
        featureFlags, rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * Package-private, and takes both schedulers explicitly, so a caller in this package can replace
   * them.
   */
  CreateTripFlowInteractor(RideRepository store,
      BankCardBindInteractor paymentInteractor,
      TripRepository tripRepository,
      TripInteractor tripDraftInteractor,
      VehicleRepository priceStore,
      TripEditState featureFlags,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    // The superclass takes the observe scheduler before the subscribe scheduler, the reverse of
    // this constructor's order.
    super(store, observeScheduler, subscribeScheduler);
    this.bankCardInteractor = paymentInteractor;
    this.tripRepository = tripRepository;
    this.tripDraftInteractor = tripDraftInteractor;
    this.priceStore = priceStore;
    this.featureFlags = featureFlags;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  @Override
  public Observable<CardSelection> observeSettings() {
    // Each trip emission starts a new card-selection lookup keyed by the trip's duration. flatMap
    // merges all lookups, so results of earlier ones are not dropped.
    return tripDraftInteractor.watchTrip()
        .flatMap(new Func1<TripRecord, Observable<CardSelection>>() {
          @Override
          public Observable<CardSelection> call(TripRecord trip) {
            return tripRepository.getCardSelection(trip.getDuration())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
          }
        });
  }

  @Override
  public Observable<CardBindingConfig> observeTrip() {
    // Emits only once all three sources have emitted, then again whenever any of them emits. The
    // setting source gives only its first value.
    return Observable.combineLatest(
        tripDraftInteractor.watchTrip(),
        priceStore.observeCardBindingConfig().toObservable(),
        observeSettingEnabled(),
        new rx.functions.Func3<TripRecord, CardBindingConfig, Boolean, CardBindingConfig>() {
          @Override
          public CardBindingConfig call(TripRecord tripDraft,
              CardBindingConfig cardBindingConfig,
              Boolean defaultValue) {
            // A stored config other than DEFAULT wins outright, so the draft and the setting only
            // shape the first config. The comparison is by reference.
            if (cardBindingConfig != CardBindingConfig.DEFAULT) {
              return cardBindingConfig;
            }
            CardBindingConfig.Builder builder;
            // With a counter offer, enabled follows its round-trip flag and amount follows its
            // discount; for example, a round trip with a discount of 150 gives enabled true and
            // amount 150. Otherwise only enabled is set, from auto-accept, and the builder
            // defaults fill the rest.
            if (tripDraft.getCounterOffer() != TripOptions.DEFAULT) {
              TripOptions counterOffer = tripDraft.getCounterOffer();
              builder =
                  CardBindingConfig
                      .newBuilder()
                      .setEnabled(counterOffer.isRoundTrip())
                      .setAmount(counterOffer.getDiscount().amount());
            } else {
              builder = CardBindingConfig.newBuilder()
                  .setEnabled(defaultValue);
            }
            return builder.build();
          }
        })
        .flatMap(new Func1<CardBindingConfig, Observable<CardBindingConfig>>() {
          @Override
          public Observable<CardBindingConfig> call(CardBindingConfig cardBindingConfig) {
            // Every combined value is written back, so each emission causes a store update, and
            // the emitted value is what the update returns.
            return priceStore.updateCardBindingConfig(cardBindingConfig).toObservable();
          }
        });
  }

  @Override
  public Completable getSaveCompletable() {
    // ValidateTripAction passes the built offer to cancelStep.
    return withBankCardDefault(new ValidateTripAction());
  }

  @Override
  public Completable getCancelCompletable() {
    // SaveTripAction passes the built offer to arriveAtStep on the injected schedulers.
    return withBankCardDefault(new SaveTripAction());
  }

  // Builds the trip with the first bound bank card, if any, and runs the action on it.
  private Completable withBankCardDefault(Func1<TripOffer, Completable> action) {
    // zip pairs the first value of each source. The stored-config source comes from a Single, so
    // at most one TripOffer is built and one action runs. toCompletable keeps only completion or
    // error.
    return Observable.zip(priceStore.observeCardBindingConfig().toObservable(),
        bankCardInteractor.getBankCards(),
        new Func2<CardBindingConfig, List<BankCardBind>, TripOffer>() {
          @Override
          public TripOffer call(CardBindingConfig config,
              List<BankCardBind> bankCards) {
            // If the list is empty or starts with the EMPTY card, the config goes through without
            // a card.
            if (!bankCards.isEmpty() && bankCards.get(0) != BankCardBind.EMPTY) {
              config = config.toBuilder()
                  .setCard(bankCards.get(0))
                  .build();
            }
            return TripOffer.builder().pricing(config).build();
          }
        })
        .flatMapCompletable(action)
        .toCompletable();
  }

  /**
   * Supplies the enabled default for observeTrip. first() takes only the first settings value and
   * signals an error if the stream completes empty.
   */
  public Observable<Boolean> observeSettingEnabled() {
    return tripRepository.getTripSettings()
        .first()
        .map(new Func1<TripSettings, Boolean>() {
          @Override
          public Boolean call(TripSettings settings) {
            return settings.isAutoAccept();
          }
        })
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler);
  }

  @Override public Single<Boolean> canEditSeats() {
    // The edit mode is read when this method is called, not on subscribe.
    return Single.just(featureFlags.getEditMode());
  }

  @Override
  public Single<CardBindingConfig> observeTripWithFlag(final boolean flag) {
    return priceStore.observeCardBindingConfig()
        .flatMap(new Func1<CardBindingConfig, Single<CardBindingConfig>>() {
          @Override
          public Single<CardBindingConfig> call(CardBindingConfig config) {
            // The store is written only when the enabled flag changes; otherwise the stored config
            // is returned untouched.
            if (config.isEnabled() == flag) {
              return Single.just(config);
            } else {
              config = config.toBuilder()
                  .setEnabled(flag)
                  .build();
              return priceStore.updateCardBindingConfig(config);
            }
          }
        });
  }

  @Override public Single<CardBindingConfig> observeTripWithPrice(final double price) {
    return priceStore.observeCardBindingConfig()
        .flatMap(new Func1<CardBindingConfig, Single<CardBindingConfig>>() {
          @Override
          public Single<CardBindingConfig> call(CardBindingConfig config) {
            // Bit patterns are compared instead of using ==, so 0.0 and -0.0 count as different
            // and NaN equals NaN. For example, a stored 0.0 with price -0.0 triggers an update.
            if (Double.doubleToLongBits(config.getAmount()) != Double.doubleToLongBits(price)) {
              config = config.toBuilder()
                  .setAmount(price)
                  .build();
              return priceStore.updateCardBindingConfig(config);
            } else {
              return Single.just(config);
            }
          }
        });
  }

  private class SaveTripAction implements Func1<TripOffer, Completable> {
    @Override
    public Completable call(TripOffer tripDraft) {
      // Subscribes on the subscribe scheduler and delivers completion on the observe scheduler.
      return tripDraftInteractor.arriveAtStep(tripDraft)
          .observeOn(observeScheduler)
          .subscribeOn(subscribeScheduler);
    }
  }

  private class ValidateTripAction implements Func1<TripOffer, Completable> {
    @Override
    public Completable call(TripOffer tripDraft) {
      // No scheduler is applied, so this runs wherever the caller subscribes.
      return tripDraftInteractor.cancelStep(tripDraft);
    }
  }
}
