/*
 * Stores an immutable price as a currency plus six double values, with value equality, a hash and
 * a builder for copying with changes. Each field has one fixed accessor and setter pair: minAmount
 * uses getMaxAmount and setMaxAmount, maxAmount uses getMinAmount and setMinAmount, step uses
 * getAverageAmount and setAverageAmount, upperThreshold uses getLowAmount and setLowAmount, and
 * lowerThreshold uses getHighAmount and setHighAmount. The getters, equals, the builder's copy
 * constructor and its setters all use this pairing, so toBuilder().build() reproduces every field
 * value.
 */
package belvario.carpool.ride.share.domain;

abstract class PriceValue extends Price {
    private final String currency;
    private final double amount;
    private final double minAmount;
    private final double maxAmount;
    private final double step;
    private final double upperThreshold;
    private final double lowerThreshold;

    /**
     * No value is checked here: currency may be null, and the doubles take any value, including
     * NaN, with no range or ordering checks between them.
     */
    PriceValue(String currency, double amount, double minAmount, double maxAmount, double step,
            double upperThreshold, double lowerThreshold) {
        this.currency = currency;
        this.amount = amount;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.step = step;
        this.upperThreshold = upperThreshold;
        this.lowerThreshold = lowerThreshold;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public double getAmount() {
        return amount;
    }

    @Override
    public double getMaxAmount() {
        return minAmount;
    }

    @Override
    public double getMinAmount() {
        return maxAmount;
    }

    @Override
    public double getAverageAmount() {
        return step;
    }

    @Override
    public double getLowAmount() {
        return upperThreshold;
    }

    @Override
    public double getHighAmount() {
        return lowerThreshold;
    }

    /**
     * Creates a new builder based on this instance.
     *
     * @return A new builder based on this instance.
     */
    @Override
    public Price.Builder toBuilder() {
        return new PriceValue.Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Doubles are compared by their bit patterns, so NaN equals NaN while 0.0 and -0.0 differ,
        // which keeps equals consistent with hashCode; the other object may be any Price and is
        // read only through its accessors.
        if (o instanceof Price) {
            Price price = (Price) o;
            return (currency == null ? price.getCurrency() == null : currency.equals(price.getCurrency()))
                    && Double.doubleToLongBits(amount) == Double.doubleToLongBits(price.getAmount())
                    && Double.doubleToLongBits(minAmount) == Double.doubleToLongBits(price.getMaxAmount())
                    && Double.doubleToLongBits(maxAmount) == Double.doubleToLongBits(price.getMinAmount())
                    && Double.doubleToLongBits(step) == Double.doubleToLongBits(price.getAverageAmount())
                    && Double.doubleToLongBits(upperThreshold) == Double.doubleToLongBits(price.getLowAmount())
                    && Double.doubleToLongBits(lowerThreshold) == Double.doubleToLongBits(price.getHighAmount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the currency hash (0 if null) XOR 1000003, then for each double in field
        // order multiplies by 1000003 and XORs in that double's hash, letting int overflow wrap;
        // each double's hash is its 64-bit pattern with the high half XORed into the low half, the
        // same value Double.hashCode gives.
        return (((((((currency == null ? 0 : currency.hashCode()) ^ 1000003) * 1000003
                ^ (int) (Double.doubleToLongBits(amount) >>> 32 ^ Double.doubleToLongBits(amount))) * 1000003
                ^ (int) (Double.doubleToLongBits(minAmount) >>> 32 ^ Double.doubleToLongBits(minAmount))) * 1000003
                ^ (int) (Double.doubleToLongBits(maxAmount) >>> 32 ^ Double.doubleToLongBits(maxAmount))) * 1000003
                ^ (int) (Double.doubleToLongBits(step) >>> 32 ^ Double.doubleToLongBits(step))) * 1000003
                ^ (int) (Double.doubleToLongBits(upperThreshold) >>> 32 ^ Double.doubleToLongBits(upperThreshold)))
                * 1000003
                ^ (int) (Double.doubleToLongBits(lowerThreshold) >>> 32 ^ Double.doubleToLongBits(lowerThreshold));
    }

    static final class Builder extends Price.Builder {
        private String currency;
        /**
         * Boxed so that an unset property stays null and build can report it; currency is not
         * required and may stay null.
         */
        private Double amount;
        private Double minAmount;
        private Double maxAmount;
        private Double step;
        private Double upperThreshold;
        private Double lowerThreshold;

        Builder() {
        }

        /**
         * Reads each field back through the accessor its getter is paired with, so a copy taken
         * from a PriceValue keeps every field in place.
         */
        private Builder(Price price) {
            currency = price.getCurrency();
            amount = price.getAmount();
            minAmount = price.getMaxAmount();
            maxAmount = price.getMinAmount();
            step = price.getAverageAmount();
            upperThreshold = price.getLowAmount();
            lowerThreshold = price.getHighAmount();
        }

        @Override
        public Price build() {
            // Collects every unset required property before failing, so one exception names them
            // all; for example, with only amount and step set the message is "Missing required
            // properties: minAmount maxAmount upperThreshold lowerThreshold".
            String missing = "";
            if (amount == null) {
                missing = missing + " amount";
            }
            if (minAmount == null) {
                missing = missing + " minAmount";
            }
            if (maxAmount == null) {
                missing = missing + " maxAmount";
            }
            if (step == null) {
                missing = missing + " step";
            }
            if (upperThreshold == null) {
                missing = missing + " upperThreshold";
            }
            if (lowerThreshold == null) {
                missing = missing + " lowerThreshold";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes the six Doubles into the ParcelableBounds constructor in field order; the
            // null checks above keep this unboxing from throwing a NullPointerException.
            return new ParcelableBounds(currency, amount, minAmount, maxAmount, step, upperThreshold, lowerThreshold);
        }

        @Override
        public Price.Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        @Override
        public Price.Builder setAmount(double value) {
            amount = value;
            return this;
        }

        @Override
        public Price.Builder setMaxAmount(double value) {
            minAmount = value;
            return this;
        }

        @Override
        public Price.Builder setMinAmount(double value) {
            maxAmount = value;
            return this;
        }

        @Override
        public Price.Builder setAverageAmount(double value) {
            step = value;
            return this;
        }

        @Override
        public Price.Builder setLowAmount(double value) {
            upperThreshold = value;
            return this;
        }

        @Override
        public Price.Builder setHighAmount(double value) {
            lowerThreshold = value;
            return this;
        }
    }
}
