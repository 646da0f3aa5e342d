/*
 * Holds one comment on a trip as Gson reads it from JSON: its ID, time, text, the commenter's role
 * and profile, and an edit status. When it is a reply, it also holds the ID, text and author of
 * the comment it replies to. Fields are filled only by deserialization and read through getters.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.profile.model.ProfileDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {
  @SerializedName("ID")
  @Expose
  private long id;
  @SerializedName("MessageTime")
  @Expose
  private String messageTime;
  @SerializedName("Text")
  @Expose
  private String text;
  @SerializedName("CommenterRole")
  @Expose
  private String commenterRole;
  @SerializedName("User")
  @Expose
  private ProfileDto user;
  /**
   * A missing RepliedCommentID key leaves Long.MIN_VALUE rather than 0, because Gson runs the
   * public no-arg constructor, and with it this initializer, before filling fields.
   */
  @SerializedName("RepliedCommentID")
  @Expose
  private long repliedCommentId = Long.MIN_VALUE;
  @SerializedName("RepliedCommentText")
  @Expose
  private String repliedCommentText;
  @SerializedName("RepliedUser")
  @Expose
  private ProfileDto repliedUser;
  @SerializedName("ModificationStatus")
  @Expose
  private String modificationStatus;

  public Comment() {
  }

  public long getId() {
    return id;
  }

  public String getText() {
    return text;
  }

  public String getMessageTime() {
    return messageTime;
  }

  public String getCommenterRole() {
    return commenterRole;
  }

  public ProfileDto getUser() {
    return user;
  }

  public long getRepliedCommentId() {
    return repliedCommentId;
  }

  public ProfileDto getRepliedUser() {
    return repliedUser;
  }

  public String getRepliedCommentText() {
    return repliedCommentText;
  }

  public String getModificationStatus() {
    return modificationStatus;
  }
}
