/*
 * Contract for the trip draft flow: reading the draft, saving it into a route pair, reporting
 * failing validation rules as a set, and listing the edit steps for a record.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.RoutePair;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Single;

public interface CreateTripInteractor {
  /**
   * Returned as a set by getValidationErrors, so each value appears at most once.
   */
  enum ValidationError {
    EMPTY_FROM_LOCATION,
    EMPTY_TO_LOCATION,
    EMPTY_FROM_DATE,
    TO_EARLY_FROM_DATE,
    TO_EARLY_RETURN_DATE,
    SERVICE_CLOSE
  }

  Observable<TripOffer> getTripDraft();

  Observable<RoutePair> saveTrip(TripOffer tripDraft);

  Single<Set<ValidationError>> getValidationErrors();

  Single<List<EditTripStep>> getEditSteps(TripRecord tripDraft);
}
