package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the lists in TripDto, meetPoints has no initializer and is null whenever the key is absent.
 */
public class CarInfo {
  @SerializedName("MeetPoints")
  @Expose
  private List<LocationStatus> meetPoints;
  @SerializedName("Car")
  @Expose
  private String car;
  @SerializedName("CarAvatar")
  @Expose
  private String carAvatar;
  @SerializedName("OnlinePayment")
  @Expose
  private String onlinePayment;

  public CarInfo() {
  }

  public List<LocationStatus> getMeetPoints() {
    return meetPoints;
  }

  public String getCar() {
    return car;
  }

  public String getCarAvatar() {
    return carAvatar;
  }

  public String getOnlinePayment() {
    return onlinePayment;
  }
}
