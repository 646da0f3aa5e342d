/*
 * Fixed request body that Gson writes as a times list and an auto_confirmation flag. Both are set
 * once in the constructor, and the list is kept as passed, not copied.
 */
package belvario.carpool.ride.share.trip.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoConfirmationSettings {
  @Expose
  @SerializedName("times")
  private final List<String> times;
  @Expose
  @SerializedName("auto_confirmation")
  private final boolean autoConfirmation;

  public AutoConfirmationSettings(List<String> times, boolean autoConfirmation) {
    this.times = times;
    this.autoConfirmation = autoConfirmation;
  }
}
