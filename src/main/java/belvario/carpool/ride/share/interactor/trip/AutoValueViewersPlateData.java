/*
 * Immutable value holder for a viewers-plate message and its state, with equality, hashing and
 * text form built from both fields.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.interactor.trip.ViewersPlateInteractor.ViewersPlateData;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;

final class AutoValueViewersPlateData extends ViewersPlateData {

  private final String message;
  private final TripInfoConfigProvider.ViewersPlateState state;

  AutoValueViewersPlateData(
      String message,
      TripInfoConfigProvider.ViewersPlateState state) {
    // Both fields are required: a null message or state fails construction with a
    // NullPointerException that names it.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public TripInfoConfigProvider.ViewersPlateState getState() {
    return state;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ViewersPlateData, not only this class, and compares through its accessors.
    if (o instanceof ViewersPlateData) {
      ViewersPlateData that = (ViewersPlateData) o;
      return (this.message.equals(that.message()))
           && (this.state.equals(that.getState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds both field hashes with the 1000003 multiplier and XOR, so objects that are equal under
    // equals hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ViewersPlateData{"
        + "message=" + message + ", "
        + "state=" + state
        + "}";
  }

}
