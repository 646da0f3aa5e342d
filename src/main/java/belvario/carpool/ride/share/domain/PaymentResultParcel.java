/*
 * Makes a PaymentInfoValue Parcelable: writeToParcel writes the status by enum name and then the
 * price, and CREATOR reads them back in the same order to call the constructor.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentResultParcel extends PaymentInfoValue {

  PaymentResultParcel(PaymentStatus status, Price price) {
    super(status, price);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing the name lets createFromParcel restore the constant with valueOf; a name not present
    // in PaymentStatus makes valueOf throw IllegalArgumentException.
    dest.writeString(getStatus().name());
    dest.writeParcelable(getPrice(), flags);
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<PaymentResultParcel> CREATOR = new Parcelable.Creator<PaymentResultParcel>() {

    @Override
    public PaymentResultParcel createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the status string is read before the price,
      // matching the write order; the price is loaded with PaymentSummary's class loader.
      return new PaymentResultParcel(PaymentStatus.valueOf(in.readString()), in.readParcelable(PaymentSummary.class
          .getClassLoader()));
    }

    @Override
    public PaymentResultParcel[] newArray(int size) {
      return new PaymentResultParcel[size];
    }
  };
}
