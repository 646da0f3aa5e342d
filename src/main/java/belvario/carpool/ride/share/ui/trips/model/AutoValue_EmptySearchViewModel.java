/*
 * Immutable implementation of EmptySearchViewModel holding two search dates, an optional
 * subscription and a subscribe flag. Because the constructor is private, instances come only from
 * the nested Builder, whose build checks that the required values were set. toBuilder starts a new
 * Builder from an existing instance so that values can be copied and changed. equals, hashCode and
 * toString cover all four properties.
 */
package belvario.carpool.ride.share.ui.trips.model;

final class AutoValue_EmptySearchViewModel extends EmptySearchViewModel {

    private final long prevSearchDate;
    private final long nextSearchDate;
    /**
     * May be null, and it is the only property that build does not require.
     */
    private final SubscriptionViewModel subscription;
    private final boolean canSubscribe;

    private AutoValue_EmptySearchViewModel(
            final long prevSearchDate,
            final long nextSearchDate,
            final SubscriptionViewModel subscription,
            final boolean canSubscribe) {
        this.prevSearchDate = prevSearchDate;
        this.nextSearchDate = nextSearchDate;
        this.subscription = subscription;
        this.canSubscribe = canSubscribe;
    }

    @Override
    public long getPrevSearchDate() {
        return prevSearchDate;
    }

    @Override
    public long getNextSearchDate() {
        return nextSearchDate;
    }

    @Override
    public SubscriptionViewModel getSubscription() {
        return subscription;
    }

    @Override
    public boolean isCanSubscribe() {
        return canSubscribe;
    }

    @Override
    public EmptySearchViewModel.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmptySearchViewModel) {
            EmptySearchViewModel that = (EmptySearchViewModel) o;
            return (this.prevSearchDate == that.getPrevSearchDate())
                    && (this.nextSearchDate == that.getNextSearchDate())
                    && ((this.subscription == null) ? (that.getSubscription() == null) : this.subscription.equals(that.getSubscription()))
                    && (this.canSubscribe == that.isCanSubscribe());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each property into h by multiplying by 1000003 and then XOR-ing in that property's
        // hash. A long contributes its high 32 bits XOR its low 32 bits, so Long.MIN_VALUE
        // contributes Integer.MIN_VALUE. The flag contributes 1231 or 1237, the same values
        // Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((prevSearchDate >>> 32) ^ prevSearchDate);
        h *= 1000003;
        h ^= (int) ((nextSearchDate >>> 32) ^ nextSearchDate);
        h *= 1000003;
        h ^= (subscription == null) ? 0 : this.subscription.hashCode();
        h *= 1000003;
        h ^= canSubscribe ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "EmptySearchViewModel{"
                + "prevSearchDate=" + prevSearchDate + ", "
                + "nextSearchDate=" + nextSearchDate + ", "
                + "subscription=" + subscription + ", "
                + "canSubscribe=" + canSubscribe
                + "}";
    }

    /**
     * Uses boxed fields so that null means "not yet set". The subscription is optional and is
     * never checked.
     */
    static final class Builder extends EmptySearchViewModel.Builder {

        private Long prevSearchDate;
        private Long nextSearchDate;
        private SubscriptionViewModel subscription;
        private Boolean canSubscribe;

        Builder() {
        }

        /**
         * Copies every property, including a null subscription, so build on the copy cannot fail
         * the required-property check.
         */
        private Builder(EmptySearchViewModel source) {
            this.prevSearchDate = source.getPrevSearchDate();
            this.nextSearchDate = source.getNextSearchDate();
            this.subscription = source.getSubscription();
            this.canSubscribe = source.isCanSubscribe();
        }

        @Override
        public EmptySearchViewModel.Builder setSubscription(SubscriptionViewModel subscription) {
            this.subscription = subscription;
            return this;
        }

        @Override
        public EmptySearchViewModel build() {
            // Collects the names of every unset required property before throwing. A Builder used
            // with no setters fails with "Missing required properties: prevSearchDate
            // nextSearchDate canSubscribe". EmptySearchViewModel.builder() presets all three, so
            // only direct use of this Builder can reach the throw.
            String missing = "";
            if (this.prevSearchDate == null) {
                missing += " prevSearchDate";
            }
            if (this.nextSearchDate == null) {
                missing += " nextSearchDate";
            }
            if (this.canSubscribe == null) {
                missing += " canSubscribe";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed into the constructor's primitive parameters here; the
            // checks above guarantee that none of them is null.
            return new AutoValue_EmptySearchViewModel(
                    this.prevSearchDate,
                    this.nextSearchDate,
                    this.subscription,
                    this.canSubscribe);
        }

        @Override
        public EmptySearchViewModel.Builder setPrevSearchDate(long prevSearchDate) {
            this.prevSearchDate = prevSearchDate;
            return this;
        }

        @Override
        public EmptySearchViewModel.Builder setNextSearchDate(long nextSearchDate) {
            this.nextSearchDate = nextSearchDate;
            return this;
        }

        @Override
        public EmptySearchViewModel.Builder setCanSubscribe(boolean canSubscribe) {
            this.canSubscribe = canSubscribe;
            return this;
        }
    }

}
