/*
 * Request body with a single text field, set through setText before it is written. Null text is
 * omitted under Gson's default of skipping nulls.
 */
package belvario.carpool.ride.share.trip.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextPayload {
  @Expose
  @SerializedName("text")
  private String text;

  public void setText(String text) {
    this.text = text;
  }
}
