/*
 * Holds an immutable pairing of a payment status and a price, both required, and gives it value
 * semantics: equality and hashing are computed from exactly these two values.
 */
package belvario.carpool.ride.share.domain;

abstract class PaymentInfoValue extends PaymentSummary {
    private final PaymentStatus paymentStatus;
    private final Price price;

    PaymentInfoValue(PaymentStatus paymentStatus, Price price) {
        // Both fields are checked here so equals and hashCode can call them with no null guards;
        // passing null fails at once with a NullPointerException naming the field.
        if (paymentStatus == null) {
            throw new NullPointerException("Null paymentStatus");
        }
        this.paymentStatus = paymentStatus;
        if (price == null) {
            throw new NullPointerException("Null price");
        }
        this.price = price;
    }

    @Override
    public Price getPrice() {
        return price;
    }

    @Override
    public PaymentStatus getStatus() {
        return paymentStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PaymentSummary whose getStatus and getPrice match is equal, not only this class.
        if (o instanceof PaymentSummary) {
            PaymentSummary other = (PaymentSummary) o;
            return paymentStatus.equals(other.getStatus()) && price.equals(other.getPrice());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (paymentStatus.hashCode() ^ 1000003) * 1000003 ^ price.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentInfo{paymentStatus=" + paymentStatus + ", price=" + price + "}";
    }
}
