/*
 * Immutable Parcelable money value holding one amount plus its bounds and reference levels in a
 * currency, built through an AutoValue-style builder. Helpers compare the amount with its bounds,
 * and toString formats it for display.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import belvario.carpool.ride.share.util.CurrencyFormatter;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Price implements Parcelable {

    /**
     * Shared price made from the builder defaults alone, with every amount at zero.
     */
    public static final Price ZERO = newBuilder().build();

    /**
     * Zeroes all six numeric amounts; the currency is left for the caller to set.
     */
    public static Price.Builder newBuilder() {
        return new PriceValue.Builder()
                .setAmount(0)
                .setMaxAmount(0)
                .setMinAmount(0)
                .setAverageAmount(0)
                .setLowAmount(0)
                .setHighAmount(0);
    }

    public abstract String getCurrency();

    public abstract double getAmount();

    public abstract double getMaxAmount();

    public abstract double getMinAmount();

    public abstract double getAverageAmount();

    public abstract double getLowAmount();

    public abstract double getHighAmount();

    public abstract Price.Builder toBuilder();

    /**
     * Inclusive bound: an amount of 100 with a minimum of 100 gives true.
     */
    public boolean isAboveMinAmount() {
        return getAmount() >= getMinAmount();
    }

    /**
     * Also inclusive: an amount equal to the maximum gives true.
     */
    public boolean isBelowMaxAmount() {
        return getAmount() <= getMaxAmount();
    }

    @Override
    public String toString() {
        // Uses only the amount and currency, so two prices that differ only in bounds print the
        // same text.
        return new CurrencyFormatter().format(getAmount(), getCurrency());
    }

    public enum PriceVolume {LOW, NORMAL, HIGH}

    public static abstract class Builder {

        public abstract Builder setCurrency(String currency);

        public abstract Builder setAmount(double amount);

        public abstract Builder setMaxAmount(double maxAmount);

        public abstract Builder setMinAmount(double minAmount);

        public abstract Builder setAverageAmount(double averageAmount);

        public abstract Builder setLowAmount(double lowAmount);

        public abstract Builder setHighAmount(double highAmount);

        public abstract Price build();
    }

}
