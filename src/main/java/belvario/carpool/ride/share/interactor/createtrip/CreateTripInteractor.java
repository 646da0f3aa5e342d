package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.RoutePair;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;

import java.util.List;
import java.util.Set;

import rx.c_2;
import rx.g;

public interface CreateTripInteractor {
  /**
   * Errors come back as a Set, so several can hold at once and none is repeated.
   */
  enum ValidationError {
    EMPTY_FROM_LOCATION,
    EMPTY_TO_LOCATION,
    EMPTY_FROM_DATE,
    TO_EARLY_FROM_DATE,
    TO_EARLY_RETURN_DATE,
    SERVICE_CLOSE
  }

  c_2<TripOffer> getTripDraft();

  c_2<RoutePair> saveTrip(TripOffer tripDraft);

  g<Set<ValidationError>> getValidationErrors();

  g<List<EditTripStep>> getEditSteps(TripRecord tripDraft);
}
