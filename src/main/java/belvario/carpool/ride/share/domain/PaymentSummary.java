/*
 * Parcelable payment status paired with its Price; DEFAULT is status NONE at Price.ZERO.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PaymentSummary implements Parcelable {
    public static final PaymentSummary DEFAULT = of(PaymentStatus.NONE, Price.ZERO);

    public abstract Price getPrice();

    public abstract PaymentStatus getStatus();

    /**
     * Takes the status first, then the price, the reverse of the getter order above.
     */
    public static PaymentSummary of(PaymentStatus status, Price price) {
        return new PaymentResultParcel(status, price);
    }
}
