/*
 * Holds whether card binding is enabled, which BankCardBind card applies and a double amount.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CardBindingConfig {
    /**
     * Disabled, with BankCardBind.EMPTY as card and an amount of 0.00, exactly as newBuilder
     * presets them.
     */
    public static final CardBindingConfig DEFAULT = newBuilder().build();

    public abstract boolean isEnabled();

    public abstract BankCardBind getCard();

    public abstract double getAmount();

    public abstract Builder toBuilder();

    /**
     * Presets all three properties, which lets DEFAULT call build with no further setters;
     * toBuilder then changes one field at a time.
     */
    public static Builder newBuilder() {
        return new NewTripPaymentOptions.Builder()
                .setEnabled(false)
                .setCard(BankCardBind.EMPTY)
                .setAmount(0.00);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract CardBindingConfig build();

        public abstract Builder setCard(BankCardBind card);

        public abstract Builder setEnabled(boolean enabled);

        public abstract Builder setAmount(double amount);
    }
}
