/*
 * State of binding a bank card: an id, a Status and the BankCard being bound. It is built through
 * a Builder that newBuilder() presets.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BankCardBind {

    public enum Status {
        STARTED,
        PENDING,
        DONE,
        UNKNOWN;
    }

    /**
     * Placeholder bind with every property at its newBuilder() default: id -1, UNKNOWN status and
     * BankCard.EMPTY.
     */
    public static BankCardBind EMPTY = newBuilder().build();

    /**
     * Presets all three properties, so build() works at once and callers override only what they
     * know.
     */
    public static Builder newBuilder() {
        return new BankCardBindValue.Builder()
                .setId(-1L)
                .setStatus(Status.UNKNOWN)
                .setCard(BankCard.EMPTY);
    }

    public abstract long getId();

    public abstract Status getStatus();

    public abstract BankCard getCard();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract BankCardBind build();

        public abstract Builder setId(long id);

        public abstract Builder setStatus(Status status);

        public abstract Builder setCard(BankCard card);
    }
}
