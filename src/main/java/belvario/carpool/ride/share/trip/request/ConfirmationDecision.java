/*
 * Request body that confirms or rejects, with a reason string. Both values are set once in the
 * constructor and have no getters.
 */
package belvario.carpool.ride.share.trip.request;

import com.google.gson.annotations.SerializedName;

public class ConfirmationDecision {
  @SerializedName("confirm")
  private boolean confirm;
  @SerializedName("reason")
  private String reason;

  public ConfirmationDecision(boolean confirm, String reason) {
    super();
    this.confirm = confirm;
    this.reason = reason;
  }

}
