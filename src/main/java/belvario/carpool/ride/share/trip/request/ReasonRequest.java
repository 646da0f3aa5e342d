/*
 * Request body holding only a reason string, set once in the constructor through a private setter.
 */
package belvario.carpool.ride.share.trip.request;

import com.google.gson.annotations.SerializedName;

public class ReasonRequest {
  @SerializedName("reason")
  private String reason;

  public ReasonRequest(String reason) {
    super();
    setReason(reason);
  }

  private void setReason(String reason) {
    this.reason = reason;
  }
}
