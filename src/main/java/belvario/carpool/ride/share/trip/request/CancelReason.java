/*
 * Request body holding a cancel reason and a soft flag, both set once in the constructor. Neither
 * field carries @Expose.
 */
package belvario.carpool.ride.share.trip.request;

import com.google.gson.annotations.SerializedName;

public class CancelReason {
  @SerializedName("reason")
  private String reason;
  @SerializedName("soft")
  private boolean soft;

 public  CancelReason(String reason, boolean isSoft) {
    super();
    setReason(reason);
    this.soft = isSoft;
  }

  private void setReason(String reason) {
    this.reason = reason;
  }

}
