/*
 * Value type wrapping a single int resource id; the static of builds it as BankCardConfigValue.
 */
package belvario.carpool.ride.share.ui.bankcard;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BankCardConfig {

    public static BankCardConfig of(int infoResId) {
        return new BankCardConfigValue(infoResId);
    }

    protected abstract int infoResId();
}
