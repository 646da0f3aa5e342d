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
import belvario.carpool.ride.share.interactor.trip2.TripInteractor;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.repository.VehicleRepository;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

import java.util.List;

import rx.a_2;
import rx.c_2;
import rx.f;
import rx.g;
import rx.functions.d;
import rx.functions.e;

/**
 * Ties the trip draft, the stored card-binding config, bank cards and trip settings together for
 * trip editing. The package-private constructor lets the schedulers be passed in.
 */
public class CreateTripFlowInteractor extends ScheduledTimerInteractor
    implements TripEditInteractor {
  private final BankCardBindInteractor bankCardInteractor;
  private final TripRepository tripRepository;
  private final TripInteractor tripDraftInteractor;
  private final VehicleRepository priceStore;
  private final TripEditState featureFlags;
  private final f subscribeScheduler2;
  private final f observeScheduler2;

  public CreateTripFlowInteractor(RideRepository store,
      BankCardBindInteractor paymentInteractor,
      TripRepository tripRepository,
      TripInteractor tripDraftInteractor,
      VehicleRepository priceStore,
      TripEditState featureFlags) {
    // Supplies the default subscribe and observe schedulers. Use the other constructor to pass
    // different ones.
    this(store, paymentInteractor, tripRepository, tripDraftInteractor, priceStore,
        featureFlags, rx.d.a_2.bCj(), rx.a.b.a_2.bAL());
  }

  CreateTripFlowInteractor(RideRepository store,
      BankCardBindInteractor paymentInteractor,
      TripRepository tripRepository,
      TripInteractor tripDraftInteractor,
      VehicleRepository priceStore,
      TripEditState featureFlags,
      f subscribeScheduler,
      f observeScheduler) {
    super(store, observeScheduler, subscribeScheduler);
    this.bankCardInteractor = paymentInteractor;
    this.tripRepository = tripRepository;
    this.tripDraftInteractor = tripDraftInteractor;
    this.priceStore = priceStore;
    this.featureFlags = featureFlags;
    // Kept here as well, because this class's own chains use them.
    this.subscribeScheduler2 = subscribeScheduler;
    this.observeScheduler2 = observeScheduler;
  }

  @Override
  public c_2<CardSelection> observeSettings() {
    // Re-reads the card selection each time the watched trip emits, keyed by that trip's duration.
    return tripDraftInteractor.watchTrip()
        .f(new d<TripRecord, c_2<CardSelection>>() {
          @Override
          public c_2<CardSelection> av(TripRecord trip) {
            return tripRepository.observeCardSelection(trip.getDuration())
                .d(subscribeScheduler2)
                .c(observeScheduler2);
          }
        });
  }

  @Override
  public c_2<CardBindingConfig> observeTrip() {
    // A stored config other than DEFAULT is used as is. Otherwise the config is rebuilt from the
    // counter-offer, or from the auto-accept flag when there is no counter-offer, and then saved.
    return c_2.a(
        tripDraftInteractor.watchTrip(),
        priceStore.load().bAn(),
        observeSettingEnabled(),
        new rx.functions.f<TripRecord, CardBindingConfig, Boolean, CardBindingConfig>() {
          @Override
          public CardBindingConfig c(TripRecord tripDraft,
              CardBindingConfig cardBindingConfig,
              Boolean defaultValue) {
            // This is an identity check, so only the DEFAULT instance itself triggers a rebuild.
            if (cardBindingConfig != CardBindingConfig.DEFAULT) {
              return cardBindingConfig;
            }
            CardBindingConfig.Builder builder;
            // With a counter-offer, enabled follows its round-trip flag and the amount is its
            // discount value.
            if (tripDraft.getCounterOffer() != TripOptions.DEFAULT) {
              TripOptions counterOffer = tripDraft.getCounterOffer();
              builder =
                  CardBindingConfig
                      .newBuilder()
                      .setEnabled(counterOffer.isRoundTrip())
                      .setAmount(counterOffer.getDiscount().getValue());
            } else {
              // Without a counter-offer, only enabled is set, from auto-accept. The amount keeps
              // the builder's default.
              builder = CardBindingConfig.newBuilder()
                  .setEnabled(defaultValue);
            }
            return builder.build();
          }
        })
        .f(new d<CardBindingConfig, c_2<CardBindingConfig>>() {
          @Override
          public c_2<CardBindingConfig> av(CardBindingConfig cardBindingConfig) {
            // Every combined value is saved back, even a stored config that did not change.
            return priceStore.save(cardBindingConfig).bAn();
          }
        });
  }

  @Override
  public a_2 getSaveCompletable() {
    // Runs cancelStep on the offer built by withBankCardDefault.
    return withBankCardDefault(new ValidateTripAction());
  }

  @Override
  public a_2 getCancelCompletable() {
    // Runs arriveAtStep on the offer, using this class's schedulers.
    return withBankCardDefault(new SaveTripAction());
  }

  // Builds the trip with the first bound bank card, if any, and runs the action on it.
  private a_2 withBankCardDefault(d<TripOffer, a_2> action) {
    return c_2.c(priceStore.load().bAn(),
        bankCardInteractor.getBankCards(),
        new e<CardBindingConfig, List<BankCardBind>, TripOffer>() {
          @Override
          public TripOffer g(CardBindingConfig config,
              List<BankCardBind> bankCards) {
            // Only the first card is used. An empty list or the EMPTY marker leaves the config
            // without a card.
            if (!bankCards.isEmpty() && bankCards.get(0) != BankCardBind.EMPTY) {
              config = config.toBuilder()
                  .setCard(bankCards.get(0))
                  .build();
            }
            // The offer carries only the card binding, and every other field keeps the builder's
            // default.
            return TripOffer.builder().setCardBinding(config).build();
          }
        })
        .g(action)
        .bAw();
  }

  /**
   * Emits the auto-accept flag from trip settings. observeTrip uses it as the fallback when there
   * is no counter-offer.
   */
  public c_2<Boolean> observeSettingEnabled() {
    return tripRepository.getTripSettings()
        .bAz()
        .j(new d<TripSettings, Boolean>() {
          @Override
          public Boolean av(TripSettings settings) {
            return settings.isAutoAccept();
          }
        })
        .d(subscribeScheduler2)
        .c(observeScheduler2);
  }

  @Override public g<Boolean> canEditSeats() {
    return g.bV(featureFlags.getEditMode());
  }

  /**
   * Saves only when the enabled flag differs, so an unchanged flag causes no write.
   */
  @Override
  public g<CardBindingConfig> observeTripWithFlag(final boolean flag) {
    return priceStore.load()
        .n(new d<CardBindingConfig, g<CardBindingConfig>>() {
          @Override
          public g<CardBindingConfig> av(CardBindingConfig config) {
            if (config.isEnabled() == flag) {
              return g.bV(config);
            } else {
              config = config.toBuilder()
                  .setEnabled(flag)
                  .build();
              return priceStore.save(config);
            }
          }
        });
  }

  @Override public g<CardBindingConfig> observeTripWithPrice(final double price) {
    return priceStore.load()
        .n(new d<CardBindingConfig, g<CardBindingConfig>>() {
          @Override
          public g<CardBindingConfig> av(CardBindingConfig config) {
            // Compares bit patterns, so NaN matches NaN, while 0.0 and -0.0 count as different and
            // cause a save.
            if (Double.doubleToLongBits(config.getAmount()) != Double.doubleToLongBits(price)) {
              config = config.toBuilder()
                  .setAmount(price)
                  .build();
              return priceStore.save(config);
            } else {
              return g.bV(config);
            }
          }
        });
  }

  private class SaveTripAction implements d<TripOffer, a_2> {
    @Override
    public a_2 av(TripOffer tripDraft) {
      return tripDraftInteractor.arriveAtStep(tripDraft)
          .a(observeScheduler2)
          .b(subscribeScheduler2);
    }
  }

  private class ValidateTripAction implements d<TripOffer, a_2> {
    @Override
    public a_2 av(TripOffer tripDraft) {
      return tripDraftInteractor.cancelStep(tripDraft);
    }
  }
}
