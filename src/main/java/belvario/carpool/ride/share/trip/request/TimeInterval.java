/*
 * Pairs a unit string with a count, both set through setters. TripOfferRequest sends it under the
 * key "distance". A count that is never set is written as 0.
 */
package belvario.carpool.ride.share.trip.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeInterval {

  @SerializedName("unit")
  @Expose
  private String unit;
  @SerializedName("number")
  @Expose
  private long number;

  public void setNumber(long number) {
    this.number = number;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
