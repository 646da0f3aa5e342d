/*
 * Holds one trip request with non-null text fields, checked once in the constructor. The checks
 * run in the order price, fullPrice, from, to, so the first null among them names the
 * NullPointerException. equals, hashCode and toString then dereference those fields without
 * further checks.
 */
package belvario.carpool.ride.share.ui.profile.model;

/**
 * Immutable trip request exposed through TripRequestViewModel getters. getId returns date, getName
 * price, getPhone fullPrice, getEmail from, to to, getCount seats, isVerified onlinePayment.
 */
final class TripRequestViewModelValue extends TripRequestViewModel {
    private final long date;
    private final String price;
    private final String fullPrice;
    private final String from;
    private final String to;
    private final int seats;
    private final boolean onlinePayment;

    /**
     * Package-private and without a builder. date, seats and onlinePayment are primitives and need
     * no check. Each nested else runs only when the previous value was non-null, so a failure
     * throws before any later field is assigned.
     */
    TripRequestViewModelValue(long date, String price, String fullPrice, String from, String to, int seats, boolean onlinePayment) {
        this.date = date;
        if (price == null) {
            throw new NullPointerException("Null price");
        } else {
            this.price = price;
            if (fullPrice == null) {
                throw new NullPointerException("Null fullPrice");
            } else {
                this.fullPrice = fullPrice;
                if (from == null) {
                    throw new NullPointerException("Null from");
                } else {
                    this.from = from;
                    if (to == null) {
                        throw new NullPointerException("Null to");
                    } else {
                        this.to = to;
                        this.seats = seats;
                        this.onlinePayment = onlinePayment;
                    }
                }
            }
        }
    }

    @Override
    public long getId() {
        return this.date;
    }

    /**
     * @return seats
     */
    @Override
    public int getCount() {
        return this.seats;
    }

    @Override
    public String getName() {
        return this.price;
    }

    @Override
    public String getPhone() {
        return this.fullPrice;
    }

    @Override
    public String getEmail() {
        return this.from;
    }

    @Override
    public boolean isVerified() {
        return this.onlinePayment;
    }

    @Override
    public String getStatus() {
        return this.to;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // instanceof is false for null, so null and any other type reach the else branch and
        // return false.
        if (o instanceof TripRequestViewModel) {
            TripRequestViewModel that = (TripRequestViewModel) o;
            // Compares through the same getter mapping, so it also matches other TripRequestViewModel
            // implementations.
            return this.date == that.getId() &&
                    this.price.equals(that.getName()) &&
                    this.fullPrice.equals(that.getPhone()) &&
                    this.from.equals(that.getEmail()) &&
                    this.to.equals(that.getStatus()) &&
                    this.seats == that.getCount() &&
                    this.onlinePayment == that.isVerified();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the long into the hash by XORing its high and low 32-bit halves. For example, date
        // 0x0000_0002_0000_0005 contributes 2 ^ 5 = 7.
        h ^= (int) (date >>> 32) ^ (int) date;
        h *= 1000003;
        h ^= price.hashCode();
        h *= 1000003;
        h ^= fullPrice.hashCode();
        h *= 1000003;
        h ^= from.hashCode();
        h *= 1000003;
        h ^= to.hashCode();
        h *= 1000003;
        // seats is XORed in as is, so any int value, including a negative one, hashes without
        // special handling.
        h ^= seats;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= this.onlinePayment ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // Lists the field names, such as price and from, rather than the getter names that expose
        // them.
        return "TripRequestViewModel{" +
                "date=" + date +
                ", price=" + price +
                ", fullPrice=" + fullPrice +
                ", from=" + from +
                ", to=" + to +
                ", seats=" + seats +
                ", onlinePayment=" + onlinePayment +
                "}";
    }
}
