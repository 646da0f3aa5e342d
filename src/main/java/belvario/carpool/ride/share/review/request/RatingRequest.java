/*
 * Body with a numeric rating, a reason and a text. Gson writes the text under the key "review",
 * and the constructor takes rating, text, reason in that order.
 */
package belvario.carpool.ride.share.review.request;

import com.google.gson.annotations.SerializedName;

public class RatingRequest
{
  @SerializedName("rating")
  private final int rating;
  @SerializedName("reason")
  private final String reason;
  @SerializedName("review")
  private final String text;
  
  public RatingRequest(int rating, String text, String reason)
  {
    this.rating = rating;
    this.text = text;
    this.reason = reason;
  }
}
