/*
 * Contract for the trip details step: smoking, pets and instant-booking toggles, baggage type,
 * resets, seat validation and a description check. Setters and resets return Completable, and
 * observers return streams of the current values.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.TripDetailsData;
import belvario.carpool.ride.share.domain.TripSettings;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface EditTripDetailsInteractor {
  /**
   * Values emitted by observeSeatsValidation; OK is the passing case.
   */
  enum SeatsValidatorResult {
    MIN_SEATS,
    MIN_PASSENGERS,
    MIN_REQUESTS,
    OK;
  }

  Single<Boolean> observeCanEdit();

  Observable<TripDetailsData> observeTripSettings();

  Completable resetDetails();

  Observable<Boolean> observeAllowsSmoking();

  Observable<Boolean> observeAllowsPets();

  Observable<Boolean> observeInstantBooking();

  Completable clearDetails();

  Observable<SeatsValidatorResult> observeSeatsValidation();

  Completable clearPassengers();

  Completable setAllowsSmoking(boolean allowSmoking);

  Completable setAllowsPets(boolean allowPets);

  Completable setInstantBooking(boolean instantBooking);

  Completable setBaggage(TripSettings.BaggageType baggageType);

  Observable<Void> validateDescription(String description);
}
