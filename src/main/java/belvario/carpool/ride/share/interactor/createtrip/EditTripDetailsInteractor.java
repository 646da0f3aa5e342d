package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.RideSettings2;
import belvario.carpool.ride.share.domain.TripSettings;

import rx.a_2;
import rx.c_2;
import rx.g;

public interface EditTripDetailsInteractor {
  /**
   * MIN_SEATS, MIN_PASSENGERS and MIN_REQUESTS are separate outcomes, and OK is the only one that
   * names no minimum.
   */
  enum SeatsValidatorResult {
    MIN_SEATS,
    MIN_PASSENGERS,
    MIN_REQUESTS,
    OK;
  }

  g<Boolean> observeCanEdit();

  c_2<RideSettings2> observeTripSettings();

  a_2 resetDetails();

  c_2<Boolean> observeAllowsSmoking();

  c_2<Boolean> observeAllowsPets();

  c_2<Boolean> observeInstantBooking();

  a_2 clearDetails();

  c_2<SeatsValidatorResult> observeSeatsValidation();

  a_2 clearPassengers();

  a_2 setAllowsSmoking(boolean allowSmoking);

  a_2 setAllowsPets(boolean allowPets);

  a_2 setInstantBooking(boolean instantBooking);

  a_2 setBaggage(TripSettings.BaggageType baggageType);

  /**
   * The element type is Void, so the outcome lies in completing or failing rather than in a value.
   */
  c_2<Void> validateDescription(String description);
}
