/*
 * Body with a single flag that Gson writes under the key "finished".
 */
package belvario.carpool.ride.share.review.request;

import com.google.gson.annotations.SerializedName;

public class CompletionRequest
{
  @SerializedName("finished")
  private final boolean finished;
  
  public CompletionRequest(boolean finished)
  {
    this.finished = finished;
  }
}
