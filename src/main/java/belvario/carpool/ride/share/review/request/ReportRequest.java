/*
 * Body for a report about a user. It carries a scenario, a group name, a reason id, the subject's
 * user id and a free-text description, each under a snake_case key.
 */
package belvario.carpool.ride.share.review.request;

import com.google.gson.annotations.SerializedName;

public class ReportRequest
{
  @SerializedName("description")
  private String description;
  @SerializedName("group_name")
  private final String groupName;
  @SerializedName("reason_id")
  private final String reasonId;
  @SerializedName("scenario")
  private final String scenario;
  @SerializedName("subject_user_id")
  private long subjectUserId;
  
  /**
   * The arguments come in the order scenario, group name, reason id, subject id, description.
   */
  public ReportRequest(String scenario, String groupName, String reasonId, long subjectUserId, String description)
  {
    this.scenario = scenario;
    this.groupName = groupName;
    this.reasonId = reasonId;
    this.subjectUserId = subjectUserId;
    this.description = description;
  }
}
