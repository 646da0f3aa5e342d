/*
 * Steps of trip editing; the navigator uses FINISH as its end state.
 */
package belvario.carpool.ride.share.interactor.createtrip;

public enum EditTripStep {
  POINTS,
  PRICE,
  PAYMENT,
  DETAILS,
  DESCRIPTION,
  CARS,
  ADD_CAR,
  EDIT_CAR,
  CONFIRMATION,
  FINISH
}
