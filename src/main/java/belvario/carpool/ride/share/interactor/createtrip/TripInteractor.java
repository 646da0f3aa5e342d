/*
 * Maintains the trip offer being priced, reading and saving it through RouteRepository on every
 * operation. getTripInfo loads the stored offer and saves it back. When the offer is missing, or
 * has no start time, it is first rebuilt from the stored route through observeDefaultTrip and
 * mergeSelection. The raise and lower helpers step a base price or a per-stop price by its average
 * amount within a bound; each stepping method saves the changed offer and emits the new price.
 * isPriceCheckEnabled, isSeatAvailable and getPriceVolume compare an amount with its thresholds
 * without saving anything.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.repository.RouteRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class TripInteractor implements CreateTripPriceInteractor {

  private final RouteRepository repository;
  private final Scheduler observeScheduler;
  private final Scheduler subscribeScheduler;

  public TripInteractor(RouteRepository repository) {
    // With these defaults the protected constructor stores the main thread as subscribeScheduler
    // and Schedulers.io as observeScheduler, so observeDefaultTrip subscribes on io and delivers
    // on the main thread.
    this(repository, AndroidSchedulers.mainThread(), Schedulers.io());
  }

  protected TripInteractor(RouteRepository repository, Scheduler subscribeScheduler,
                           Scheduler observeScheduler) {
    this.repository = repository;
    this.observeScheduler = observeScheduler;
    this.subscribeScheduler = subscribeScheduler;
  }

  /**
   * Writes a new price into the stop at index, which must lie within stops or get throws; the
   * point is replaced with set on the built offer's stop list, so that list must accept set.
   */
  private TripOffer replaceSegmentPrice(int index, Price price, TripOffer tripOffer) {
    final TripOffer.TripOfferBuilder builder = tripOffer.toBuilder();
    // With fewer than three stops the single segment price is also the base price.
    if (tripOffer.stops().size() < 3) {
      builder.basePrice(price);
    }
    final TripOffer offer = builder.build();
    final TripPoint point = offer.stops().get(index);
    offer.stops().set(index, point.toBuilder().setPrice(price).build());
    return offer;
  }

  /**
   * Uses the route stops as the base and copies price, distance and timestamp from the offer stop
   * at the same index, so the offer needs at least as many stops as the route. The stops given to
   * the first builder call are replaced by the merged list.
   */
  private TripOffer mergeSelection(TripPointsData route, TripOffer tripOffer) {
    final TripOffer.TripOfferBuilder builder = TripOffer.builder()
        .stops(route.getAllStops()).basePrice(tripOffer.basePrice());
    Duration timeOffset = Duration.of(0, "");
    List<TripPoint> stops = new ArrayList<>();
    for (int i = 0; i < route.getAllStops().size(); i++) {
      final TripPoint routePoint = route.getAllStops().get(i);
      final TripPoint offerPoint = tripOffer.stops().get(i);
      stops.add(routePoint.toBuilder().setPrice(offerPoint.getPrice())
          .setDistance(offerPoint.getDistance()).setTimestamp(offerPoint.getTimestamp()).build());
      // Each offer stop's distance is added through Duration.plus to a running total that starts
      // at Duration.of(0, ...), and the total is set as the route.
      timeOffset = timeOffset.plus(offerPoint.getDistance());
    }
    builder.stops(stops);
    builder.route(timeOffset);
    builder.startTime(tripOffer.startTime());
    return builder.build();
  }

  /**
   * Rebuilds the offer from the route, then puts back the prices of the original offer through
   * restorePrices.
   */
  private Observable<TripOffer> priceValidatedTrip(final TripOffer original) {
    return observeDefaultTrip().map(new Func1<TripOffer, TripOffer>() {
      @Override
      public TripOffer call(TripOffer defaultTrip) {
        return restorePrices(defaultTrip);
      }

      // Keeps the original prices only while the stops still match one to one.
      public TripOffer restorePrices(TripOffer trip) {
        if (trip.stops().size() != original.stops().size()) {
          return trip;
        }
        final List<TripPoint> stops = new ArrayList<>();
        for (int i = 0; i < trip.stops().size(); i++) {
          final TripPoint originalPoint = original.stops().get(i);
          final TripPoint tripPoint = trip.stops().get(i);

          // If the location id differs at any index, the prices copied so far are dropped and the
          // rebuilt trip is returned unchanged.
          if (originalPoint.getLocation().getId() != tripPoint.getLocation().getId()) {
            return trip;
          }
          stops.add(tripPoint.toBuilder().setPrice(originalPoint.getPrice()).build());
        }
        // The base price is restored only on a full match, together with every stop price.
        return trip.toBuilder().basePrice(original.basePrice()).stops(stops).build();
      }
    });
  }

  /**
   * True only when the amount is below the low amount but one average step would reach it: amount
   * 8, low 10 and average 3 give true, while average 1 gives false.
   */
  private Observable<Boolean> isPriceNearCap(Price price) {
    return Observable.just(price.getAmount() < price.getLowAmount() &&
      price.getAmount() + price.getAverageAmount() >= price.getLowAmount());
  }

  /**
   * Adds one average step, capped at the min amount: amount 10, average 4 and min 12 give 12,
   * since 14 reaches the cap; with min 20 the result is 14.
   */
  private Price raisePrice(Price price) {
    final double firstLevel = price.getAmount() + price.getAverageAmount();
    final double updatedAmount;
    if (firstLevel >= price.getMinAmount()) {
      updatedAmount = price.getMinAmount();
    } else {
      updatedAmount = firstLevel;
    }
    return price.toBuilder()
        .setAmount(updatedAmount).build();
  }

  /**
   * Subtracts one average step, floored at the max amount: amount 10, average 4 and max 8 give 8,
   * since 6 is not above it; with max 5 the result is 6.
   */
  private Price lowerPrice(Price price) {
    final double firstLevel = price.getAmount() - price.getAverageAmount();
    final double updatedAmount;
    if (firstLevel <= price.getMaxAmount()) {
      updatedAmount = price.getMaxAmount();
    } else {
      updatedAmount = firstLevel;
    }
    return price.toBuilder()
        .setAmount(updatedAmount).build();
  }

  @Override
  public Observable<TripOffer> getTripInfo() {
    return repository.getTripOffer()
        .flatMap(new Func1<TripOffer, Observable<TripOffer>>() {
          @Override
          public Observable<TripOffer> call(TripOffer tripOffer) {
            // A missing stored offer is built fresh from the route; a start time of Long.MIN_VALUE
            // triggers a rebuild that keeps prices where the stops still match.
            if (tripOffer == null) {
              return observeDefaultTrip();
            } else if (tripOffer.startTime() == Long.MIN_VALUE) {
              return priceValidatedTrip(tripOffer);
            }
            return Observable.just(tripOffer);
          }
        })
        .flatMap(new Func1<TripOffer, Observable<TripOffer>>() {
          @Override
          public Observable<TripOffer> call(TripOffer tripOffer) {
            // Every path is written back, and callers receive the emission that the save returns.
            return repository.saveTripOffer(tripOffer);
          }
        });
  }

  @Override
  public Observable<Price> getMinPrice() {
    // Raises the base price by one step, saves the offer and emits the saved base price; each call
    // steps again from the stored value.
    return repository.getTripOffer().flatMap(new Func1<TripOffer, Observable<TripOffer>>() {
      @Override
      public Observable<TripOffer> call(TripOffer trip) {
        final Price basePrice = trip.basePrice();
        final TripOffer offer = trip.toBuilder()
            .basePrice(raisePrice(basePrice)).build();
        return repository.saveTripOffer(offer);
      }
    }).flatMap(new Func1<TripOffer, Observable<Price>>() {
      @Override
      public Observable<Price> call(TripOffer trip) {
        return Observable.just(trip.basePrice());
      }
    });
  }

  @Override
  public Observable<Price> getMaxPrice() {
    // Same flow as getMinPrice, but lowers the base price by one step.
    return repository.getTripOffer().flatMap(new Func1<TripOffer, Observable<TripOffer>>() {
      @Override
      public Observable<TripOffer> call(TripOffer trip) {
        final Price basePrice = trip.basePrice();
        final TripOffer offer = trip.toBuilder()
            .basePrice(lowerPrice(basePrice)).build();
        return repository.saveTripOffer(offer);
      }
    }).flatMap(new Func1<TripOffer, Observable<Price>>() {
      @Override
      public Observable<Price> call(TripOffer trip) {
        return Observable.just(trip.basePrice());
      }
    });
  }

  @Override
  public Observable<Boolean> isPriceCheckEnabled() {
    // Emits the near-cap result for the stored base price; nothing is saved.
    return repository.getTripOffer().flatMap(new Func1<TripOffer, Observable<Boolean>>() {
      @Override
      public Observable<Boolean> call(TripOffer trip) {
        final Price basePrice = trip.basePrice();
        return isPriceNearCap(basePrice);
      }
    });
  }

  @Override
  public Observable<Boolean> hasPriceOverride() {
    // True whenever a stored route exists, whatever its contents.
    return repository.getTripRoute().map(new Func1<TripPointsData, Boolean>() {
      @Override
      public Boolean call(TripPointsData route) {
        return route != null;
      }
    });
  }

  /**
   * Each route emission is zipped with the offer that the repository creates from it, so at most
   * one merged offer is emitted per route.
   */
  protected Observable<TripOffer> observeDefaultTrip() {
    return repository.getTripRoute()
        .flatMap(new Func1<TripPointsData, Observable<TripOffer>>() {
          @Override
          public Observable<TripOffer> call(TripPointsData route) {
            return Observable.zip(Observable.just(route), repository.createOfferFromRoute(route),
                new Func2<TripPointsData, TripOffer, TripOffer>() {
                  @Override
                  public TripOffer call(TripPointsData route, TripOffer tripOffer) {
                    return mergeSelection(route, tripOffer);
                  }
                });
          }
        })
        .subscribeOn(observeScheduler)
        .observeOn(subscribeScheduler);
  }

  @Override
  public Observable<Price> getPriceForStop(final int stopIndex) {
    // Raises only the stop at stopIndex; with fewer than three stops, replaceSegmentPrice also
    // makes it the base price. The index must be valid both before and after saving, because the
    // saved offer is read again at that index.
    return repository.getTripOffer().flatMap(new Func1<TripOffer, Observable<TripOffer>>() {
      @Override
      public Observable<TripOffer> call(TripOffer trip) {
        final TripPoint point = trip.stops().get(stopIndex);
        final Price raisedPrice = raisePrice(point.getPrice());
        final TripOffer updatedOffer = replaceSegmentPrice(stopIndex, raisedPrice, trip);
        return repository.saveTripOffer(updatedOffer);
      }
    }).flatMap(new Func1<TripOffer, Observable<Price>>() {
      @Override
      public Observable<Price> call(TripOffer tripOffer) {
        return Observable.just(tripOffer.stops().get(stopIndex).getPrice());
      }
    });
  }

  @Override
  public Observable<Price> getPriceForSeat(final int seatIndex) {
    // Mirrors getPriceForStop, but lowers the price at seatIndex.
    return repository.getTripOffer().flatMap(new Func1<TripOffer, Observable<TripOffer>>() {
      @Override
      public Observable<TripOffer> call(TripOffer trip) {
        final TripPoint point = trip.stops().get(seatIndex);
        final Price raisedPrice = lowerPrice(point.getPrice());
        final TripOffer updatedOffer = replaceSegmentPrice(seatIndex, raisedPrice, trip);
        return repository.saveTripOffer(updatedOffer);
      }
    }).flatMap(new Func1<TripOffer, Observable<Price>>() {
      @Override
      public Observable<Price> call(TripOffer tripOffer) {
        return Observable.just(tripOffer.stops().get(seatIndex).getPrice());
      }
    });
  }

  @Override
  public Observable<Boolean> isSeatAvailable(final int index) {
    // Applies the near-cap test to the price of the stop at index.
    return repository.getTripOffer()
        .flatMap(new Func1<TripOffer, Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call(TripOffer tripOffer) {
            final Price price = tripOffer.stops().get(index).getPrice();
            return isPriceNearCap(price);
          }
        });
  }

  @Override
  public Observable<Price.PriceVolume> getPriceVolume(Price price) {
    // An amount at or below the high amount is LOW; above it, HIGH needs the low amount to exceed
    // the high amount and the amount to reach the low amount, otherwise NORMAL. With high 5 and
    // low 10, an amount of 4 is LOW, 12 is HIGH and 7 is NORMAL.
    Price.PriceVolume volume = Price.PriceVolume.NORMAL;
    if (price.getAmount() <= price.getHighAmount()) {
      volume = Price.PriceVolume.LOW;
    } else if (price.getLowAmount() > price.getHighAmount() &&
      price.getAmount() >= price.getLowAmount()) {
      volume = Price.PriceVolume.HIGH;
    }
    return Observable.just(volume);
  }
}
