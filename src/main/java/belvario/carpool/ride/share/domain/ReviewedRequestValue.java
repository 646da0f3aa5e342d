/*
 * Carries a review request in an Android Parcel as the nested TripRequest followed by the review
 * status name, read back in that same order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ReviewRequestValue.
 */
final class ReviewedRequestValue extends ReviewRequestValue {

  ReviewedRequestValue(TripRequest request, Event.ReviewStatus status) {
    super(request, status);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getRequest(), flags);
    // A null status throws NullPointerException on write; on read Enum.valueOf needs the exact
    // Event.ReviewStatus constant name or it throws IllegalArgumentException.
    dest.writeString(getReviewStatus().name());
  }

  public static final Parcelable.Creator<ReviewedRequestValue> CREATOR = new Parcelable.Creator<ReviewedRequestValue>() {
    public ReviewedRequestValue createFromParcel(Parcel in) {
      return new ReviewedRequestValue(
          (TripRequest) in.readParcelable(ReviewedRequest.class.getClassLoader()),
          Enum.valueOf(Event.ReviewStatus.class, in.readString()));
    }

    public ReviewedRequestValue[] newArray(int size) {
      return new ReviewedRequestValue[size];
    }
  };
}
