/*
 * Request body for a search subscription between two location IDs on a search date, with push,
 * email, SMS and is_auto flags. Callers fill it through setters before Gson writes it. Nothing
 * checks which setters ran, so unset flags go out as false.
 */
package belvario.carpool.ride.share.trip.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionSettings {
  /**
   * The location IDs are primitive longs, so an ID never set is sent as 0 rather than left out.
   */
  @Expose
  @SerializedName("to_location_id")
  private long toLocationId;
  @Expose
  @SerializedName("from_location_id")
  private long fromLocationId;
  /**
   * The date is a plain string with no format check here. If it is never set it stays null and,
   * under Gson's default, is left out.
   */
  @Expose
  @SerializedName("search_date")
  private String searchDate;
  @Expose
  @SerializedName("push_enabled")
  private boolean pushEnabled;
  @Expose
  @SerializedName("email_enabled")
  private boolean emailEnabled;
  @Expose
  @SerializedName("sms_enabled")
  private boolean smsEnabled;
  @Expose
  @SerializedName("is_auto")
  private boolean auto;

  public void setPushEnabled(boolean push) {
    this.pushEnabled = push;
  }

  public void setEmailEnabled(boolean email) {
    this.emailEnabled = email;
  }

  public void setSmsEnabled(boolean sms) {
    this.smsEnabled = sms;
  }

  public void setAuto(boolean auto) {
    this.auto = auto;
  }

  public void setFromLocationId(long fromLocationId) {
    this.fromLocationId = fromLocationId;
  }

  public void setToLocationId(long toLocationId) {
    this.toLocationId = toLocationId;
  }

  public void setSearchDate(String searchDate) {
    this.searchDate = searchDate;
  }

}
