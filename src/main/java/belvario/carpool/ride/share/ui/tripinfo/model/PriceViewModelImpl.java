/*
 * Holds seven immutable values, four flags and three texts, behind the TripPermissions accessors,
 * and is built only through the nested Builder. The builder keeps boxed flags and strings that
 * stay null until set. Its string setters reject null immediately, and build throws if any of the
 * seven was never set, so every field of a built instance is non-null. That invariant is what lets
 * equals and hashCode call methods on the strings without null guards.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

final class PriceViewModelImpl extends TripPermissions {
    private final boolean hasOnlinePayment;
    private final boolean isOnlinePaymentAvailable;
    private final String onlinePaymentPrice;
    private final boolean hasOnlinePaymentDiscount;
    private final boolean isOnlinePaymentDiscountAvailable;
    private final String cashPrice;
    private final String discountValue;

    /**
     * Private, so instances only come from Builder.build, after its checks have run.
     */
    private PriceViewModelImpl(
            boolean hasOnlinePayment,
            boolean isOnlinePaymentAvailable,
            String onlinePaymentPrice,
            boolean hasOnlinePaymentDiscount,
            boolean isOnlinePaymentDiscountAvailable,
            String cashPrice,
            String discountValue
    ) {
        this.hasOnlinePayment = hasOnlinePayment;
        this.isOnlinePaymentAvailable = isOnlinePaymentAvailable;
        this.onlinePaymentPrice = onlinePaymentPrice;
        this.hasOnlinePaymentDiscount = hasOnlinePaymentDiscount;
        this.isOnlinePaymentDiscountAvailable = isOnlinePaymentDiscountAvailable;
        this.cashPrice = cashPrice;
        this.discountValue = discountValue;
    }

    /**
     * Each accessor returns its field as stored. equals pairs each field with the same accessor,
     * so the pairings must change together.
     */
    @Override
    public String getPrimaryText() {
        return onlinePaymentPrice;
    }

    @Override
    public String getSecondaryText() {
        return cashPrice;
    }

    @Override
    public String getHelpText() {
        return discountValue;
    }

    @Override
    public boolean isEnabled() {
        return hasOnlinePayment;
    }

    @Override
    public boolean isVisible() {
        return hasOnlinePaymentDiscount;
    }

    @Override
    public boolean isRequired() {
        return isOnlinePaymentDiscountAvailable;
    }

    @Override
    public boolean isDismissible() {
        return isOnlinePaymentAvailable;
    }

    /**
     * Compares with any TripPermissions through its accessors. If the other object returns null
     * from a text accessor, that term is false, because String.equals(null) returns false; it does
     * not throw.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // A null argument fails instanceof and ends at the false return below.
        if (o instanceof TripPermissions) {
            TripPermissions that = (TripPermissions) o;
            return this.hasOnlinePayment == that.isEnabled()
                    && this.isOnlinePaymentAvailable == that.isDismissible()
                    && this.onlinePaymentPrice.equals(that.getPrimaryText())
                    && this.hasOnlinePaymentDiscount == that.isVisible()
                    && this.isOnlinePaymentDiscountAvailable == that.isRequired()
                    && this.cashPrice.equals(that.getSecondaryText())
                    && this.discountValue.equals(that.getHelpText());
        }
        return false;
    }

    //region generatedHashCodeEquals
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003, then xors in the next field's hash.
        // With hasOnlinePayment true, the first two steps give 1000003 ^ 1231 = 1001100. Strings
        // use String.hashCode, which is safe here because build forbids nulls.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= hasOnlinePayment ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isOnlinePaymentAvailable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= onlinePaymentPrice.hashCode();
        h$ *= 1000003;
        h$ ^= hasOnlinePaymentDiscount ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isOnlinePaymentDiscountAvailable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= cashPrice.hashCode();
        h$ *= 1000003;
        h$ ^= discountValue.hashCode();
        return h$;
    }
    //endregion

    //region generatedToString
    @Override
    public String toString() {
        // Labels the output PriceViewModel and lists the fields by internal name in declaration
        // order.
        return "PriceViewModel{"
                + "hasOnlinePayment=" + hasOnlinePayment + ", "
                + "isOnlinePaymentAvailable=" + isOnlinePaymentAvailable + ", "
                + "onlinePaymentPrice=" + onlinePaymentPrice + ", "
                + "hasOnlinePaymentDiscount=" + hasOnlinePaymentDiscount + ", "
                + "isOnlinePaymentDiscountAvailable=" + isOnlinePaymentDiscountAvailable + ", "
                + "cashPrice=" + cashPrice + ", "
                + "discountValue=" + discountValue
                + "}";
    }
    //endregion

    static final class Builder implements TripPermissions.Builder {

        /**
         * Boxed flags let null mean unset. The boolean setters accept either value and never
         * throw, so only a missing call makes build fail for a flag.
         */
        private Boolean hasOnlinePayment;
        private Boolean isOnlinePaymentAvailable;
        private String onlinePaymentPrice;
        private Boolean hasOnlinePaymentDiscount;
        private Boolean isOnlinePaymentDiscountAvailable;
        private String cashPrice;
        private String discountValue;

        @Override
        public TripPermissions build() {
            // Lists every unset field in one message. Example: if neither cashPrice nor
            // discountValue was set, the message reads Missing required properties: cashPrice
            // discountValue.
            String missing = "";
            if (hasOnlinePayment == null) {
                missing += " hasOnlinePayment";
            }
            if (isOnlinePaymentAvailable == null) {
                missing += " isOnlinePaymentAvailable";
            }
            if (onlinePaymentPrice == null) {
                missing += " onlinePaymentPrice";
            }
            if (hasOnlinePaymentDiscount == null) {
                missing += " hasOnlinePaymentDiscount";
            }
            if (isOnlinePaymentDiscountAvailable == null) {
                missing += " isOnlinePaymentDiscountAvailable";
            }
            if (cashPrice == null) {
                missing += " cashPrice";
            }
            if (discountValue == null) {
                missing += " discountValue";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Boolean fields here cannot throw, because the checks above ran first.
            return new PriceViewModelImpl(
                    hasOnlinePayment,
                    isOnlinePaymentAvailable,
                    onlinePaymentPrice,
                    hasOnlinePaymentDiscount,
                    isOnlinePaymentDiscountAvailable,
                    cashPrice,
                    discountValue);
        }

        /**
         * Overwrites any earlier value, so the last call before build wins.
         */
        @Override
        public TripPermissions.Builder setEnabled(boolean value) {
            this.hasOnlinePayment = value;
            return this;
        }

        @Override
        public TripPermissions.Builder setVisible(boolean value) {
            this.hasOnlinePaymentDiscount = value;
            return this;
        }

        @Override
        public TripPermissions.Builder setRequired(boolean value) {
            this.isOnlinePaymentDiscountAvailable = value;
            return this;
        }

        @Override
        public TripPermissions.Builder setDismissible(boolean value) {
            this.isOnlinePaymentAvailable = value;
            return this;
        }

        /**
         * Rejects null at once, naming the internal field in the message. A rejected call leaves
         * the previous value untouched.
         */
        @Override
        public TripPermissions.Builder setPrimaryText(String value) {
            if (value == null) {
                throw new NullPointerException("Null onlinePaymentPrice");
            }
            this.onlinePaymentPrice = value;
            return this;
        }

        @Override
        public TripPermissions.Builder setSecondaryText(String value) {
            if (value == null) {
                throw new NullPointerException("Null cashPrice");
            }
            this.cashPrice = value;
            return this;
        }

        /**
         * Same null rule as the other two text setters. An empty string is accepted, since only
         * null is checked.
         */
        @Override
        public TripPermissions.Builder setHelpText(String value) {
            if (value == null) {
                throw new NullPointerException("Null discountValue");
            }
            this.discountValue = value;
            return this;
        }
    }
}
