/*
 * Holds one late-cancellation fee tier read from JSON: a number of seconds before the trip, a
 * percentage and a price range. A missing numeric key reads as 0.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LateCancelFee {
  @SerializedName("TimeUntilTripSec")
  @Expose
  private long timeUntilTripSec;
  @SerializedName("Percent")
  @Expose
  private int percent;
  @SerializedName("Price")
  @Expose
  private PriceRange price;

  public LateCancelFee() {
  }

  public long getTimeUntilTripSec() {
    return timeUntilTripSec;
  }

  public int getPercent() {
    return percent;
  }

  public PriceRange getPrice() {
    return price;
  }
}
