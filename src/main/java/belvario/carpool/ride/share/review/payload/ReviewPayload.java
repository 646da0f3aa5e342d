/*
 * Holds one review as Gson reads it from JSON. Each field is bound to the capitalised key in its
 * annotation, such as "TripId" for tripId. Fields are read only through getters. When a key is
 * absent, a numeric field stays zero and an object field stays null.
 */
package belvario.carpool.ride.share.review.payload;

import belvario.carpool.ride.share.avatar.model.AvatarImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewPayload
{
  @Expose
  @SerializedName("Age")
  private int age;
  @Expose
  @SerializedName("Avatar")
  private AvatarImage avatar;
  @Expose
  @SerializedName("Date")
  private String date;
  @Expose
  @SerializedName("Id")
  private long id;
  @Expose
  @SerializedName("Mark")
  private int mark;
  @Expose
  @SerializedName("Name")
  private String name;
  @Expose
  @SerializedName("Surname")
  private String surname;
  @Expose
  @SerializedName("Text")
  private String text;
  @Expose
  @SerializedName("TripId")
  private long tripId;
  @Expose
  @SerializedName("UserId")
  private long userId;
  
  public int getAge()
  {
    return this.age;
  }
  
  public AvatarImage getAvatar()
  {
    return this.avatar;
  }
  
  public String getDate()
  {
    return this.date;
  }
  
  public long getId()
  {
    return this.id;
  }
  
  public int getMark()
  {
    return this.mark;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public String getSurname()
  {
    return this.surname;
  }
  
  public String getText()
  {
    return this.text;
  }
  
  public long getTripId()
  {
    return this.tripId;
  }
  
  public long getUserId()
  {
    return this.userId;
  }
}
