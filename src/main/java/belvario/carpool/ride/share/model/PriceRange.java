/*
 * Carries a money amount with its currency, a min/max range, a step and optional too-low and
 * too-high thresholds, all read from JSON by Gson. Many models reuse it for prices, totals and
 * discounts, and each fills only the keys its JSON holds. Absent numbers stay 0.0 and an absent
 * currency stays null.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceRange {

    @Expose
    @SerializedName("MinValue")
    private double minValue;

    @Expose
    @SerializedName("MaxValue")
    private double maxValue;

    @SerializedName("Thresholds")
    private Thresholds thresholds;

    @Expose
    @SerializedName("StepValue")
    private double stepValue;

    @Expose
    @SerializedName("Value")
    private double value;

    @Expose
    @SerializedName("Currency")
    private String currency;

    public double getMax() {
        return maxValue;
    }

    public double getMin() {
        return minValue;
    }

    public double getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public double getStepValue() {
        return stepValue;
    }

    public Thresholds getThresholds() {
        return thresholds;
    }

    public static class Thresholds {
        @Expose
        @SerializedName("TooLow")
        private double tooLow;

        @Expose
        @SerializedName("TooHigh")
        private double tooHigh;

        public double getTooHigh() {
            return tooHigh;
        }

        public double getTooLow() {
            return tooLow;
        }
    }
}
