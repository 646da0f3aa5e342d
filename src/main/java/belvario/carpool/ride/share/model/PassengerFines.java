/*
 * Wraps the list found under the JSON key "Passenger"; the list is null when that key is absent.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassengerFines {
  @SerializedName("Passenger")
  @Expose
  private List<LateCancelFee> passengers;

  public PassengerFines() {
  }

  public List<LateCancelFee> getPassengers() {
    return passengers;
  }
}
