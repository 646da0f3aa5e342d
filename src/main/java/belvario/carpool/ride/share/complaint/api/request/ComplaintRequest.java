/*
 * Gson body of a complaint POST, carrying the object id, reason tag and an optional message.
 */
package belvario.carpool.ride.share.complaint.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintRequest {

  @Expose
  @SerializedName("object_id")
  private final long objectId;

  @Expose
  @SerializedName("reason_tag")
  private final String reasonTag;

  /**
   * Only mutable field; ComplaintApi sets it just for non-empty messages.
   */
  @Expose
  @SerializedName("message")
  private String message;

  public ComplaintRequest(long objectId, String reasonTag) {
    this.objectId = objectId;
    this.reasonTag = reasonTag;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
