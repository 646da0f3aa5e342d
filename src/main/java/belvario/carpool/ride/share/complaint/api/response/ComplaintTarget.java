/*
 * Gson model of one complaint target from the reasons response: its tag, its display text and the
 * reasons allowed for it.
 */
package belvario.carpool.ride.share.complaint.api.response;

import belvario.carpool.ride.share.model.LabeledText;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ComplaintTarget {

  @Expose
  @SerializedName("TargetTag")
  private String tag;

  @Expose
  @SerializedName("TargetText")
  private String text;

  @Expose
  @SerializedName("Reasons")
  private List<LabeledText> reasons = new ArrayList<>();

  public String getTag() {
    return tag;
  }

  public String getText() {
    return text;
  }

  public List<LabeledText> getReasons() {
    return reasons;
  }
}
