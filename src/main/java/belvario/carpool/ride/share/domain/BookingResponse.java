/*
 * TimedLabel value that returns requestId from timestamp() and paymentUrl from label().
 */
package belvario.carpool.ride.share.domain;

final class BookingResponse extends TimedLabel {
    private final long requestId;
    /**
     * May be null: equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    private final String paymentUrl;

    BookingResponse(long requestId, String paymentUrl) {
        this.requestId = requestId;
        this.paymentUrl = paymentUrl;
    }

    @Override
    public long timestamp() {
        return requestId;
    }

    @Override
    public String label() {
        return paymentUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TimedLabel) {
            TimedLabel that = (TimedLabel) o;
            // Matches any TimedLabel that has the same timestamp() and a label() that is equal, or
            // null on both sides.
            return requestId == that.timestamp()
                    && (paymentUrl == null ? that.label() == null : paymentUrl.equals(that.label()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The high and low halves of requestId are XORed into one int before being mixed with the
        // URL hash.
        return ((int) (requestId >>> 32 ^ requestId) ^ 0xf4243) * 1000003 ^ (paymentUrl == null ? 0 : paymentUrl.hashCode());
    }

    @Override
    public String toString() {
        return "BookingResponse{requestId=" + requestId + ", paymentUrl=" + paymentUrl + "}";
    }
}
