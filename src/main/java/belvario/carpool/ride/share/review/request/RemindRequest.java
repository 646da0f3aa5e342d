/*
 * Body listing ids to remind, written as an array under "remind_ids". The list is stored as passed
 * in.
 */
package belvario.carpool.ride.share.review.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemindRequest
{
  @SerializedName("remind_ids")
  private final List<Long> remindIds;
  
  public RemindRequest(List<Long> remindIds)
  {
    this.remindIds = remindIds;
  }
}
