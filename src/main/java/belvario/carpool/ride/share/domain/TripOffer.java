/*
 * Immutable description of an offered trip: price, distance, times, route duration, stops, note,
 * seat and option settings, deadline, pricing config, and cancelled/completed state. builder()
 * starts the concrete NewTripData builder with a few defaults, the caller fills in the rest, and
 * toBuilder() turns an existing offer back into a builder for edited copies.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class TripOffer {

  /**
   * Only distance, stops, both times and the two state flags are preset, and every other property
   * is left for the caller.
   */
  public static TripOfferBuilder builder() {
    return new NewTripData.Builder().distance(0L)
        .stops(Collections.<TripPoint>emptyList())
        .startTime(Long.MIN_VALUE)
        .endTime(Long.MIN_VALUE)
        .cancelled(false)
        .completed(false);

  }

  public abstract Price basePrice();

  public abstract long distance();

  public abstract long startTime();

  public abstract long endTime();

  public abstract Duration route();

  public abstract List<TripPoint> stops();

  public abstract String note();

  /**
   * Seats, the option flags and the deadline use boxed types, unlike distance and the times.
   * Unboxing a null one into a primitive throws NullPointerException.
   */
  public abstract Integer seats();

  public abstract Boolean smoking();

  public abstract Boolean pets();

  public abstract Boolean luggage();

  public abstract Boolean instantBook();

  public abstract TripSettings.BaggageType baggageType();

  public abstract Long deadline();

  public abstract Boolean verified();

  public abstract CardBindingConfig pricing();

  public abstract boolean cancelled();

  public abstract boolean completed();

  public abstract TripOfferBuilder toBuilder();

  @AutoValue.Builder
  public static abstract class TripOfferBuilder {

    public abstract TripOfferBuilder basePrice(Price base);

    public abstract TripOfferBuilder distance(long distance);

    public abstract TripOfferBuilder startTime(long startTime);

    public abstract TripOfferBuilder endTime(long endTime);

    public abstract TripOfferBuilder route(Duration route);

    public abstract TripOfferBuilder stops(List<TripPoint> stops);

    public abstract TripOfferBuilder note(String note);

    public abstract TripOfferBuilder seats(Integer seatCount);

    public abstract TripOfferBuilder smoking(Boolean allowSmoking);

    public abstract TripOfferBuilder pets(Boolean allowPets);

    public abstract TripOfferBuilder luggage(Boolean allowLuggage);

    public abstract TripOfferBuilder instantBook(Boolean b);

    public abstract TripOfferBuilder baggageType(TripSettings.BaggageType baggageType);

    public abstract TripOfferBuilder deadline(Long deadline);

    public abstract TripOfferBuilder verified(Boolean allowInstantBook);

    public abstract TripOfferBuilder pricing(CardBindingConfig bindingConfig);

    public abstract TripOfferBuilder cancelled(boolean cancelled);

    public abstract TripOfferBuilder completed(boolean completed);

    public abstract TripOffer build();
  }

}
