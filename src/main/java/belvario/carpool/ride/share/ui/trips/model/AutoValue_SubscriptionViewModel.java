/*
 * Immutable pair of a subscription id and a notify-till time with value equality. Instances are
 * made by SubscriptionViewModel.create through the package-private constructor.
 */
package belvario.carpool.ride.share.ui.trips.model;

final class AutoValue_SubscriptionViewModel extends SubscriptionViewModel {

    private final long id;
    private final long notifyTillTime;

    AutoValue_SubscriptionViewModel(
            final long id,
            final long notifyTillTime) {
        this.id = id;
        this.notifyTillTime = notifyTillTime;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getNotifyTillTime() {
        return notifyTillTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubscriptionViewModel) {
            SubscriptionViewModel that = (SubscriptionViewModel) o;
            return (this.id == that.getId())
                    && (this.notifyTillTime == that.getNotifyTillTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded to its high 32 bits XOR its low 32 bits before being mixed in with
        // the multiplier 1000003. For example, the notifyTillTime of 0 that SubscriptionMapper
        // sets adds nothing after the multiply.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((notifyTillTime >>> 32) ^ notifyTillTime);
        return h;
    }

    @Override
    public String toString() {
        return "SubscriptionViewModel{"
                + "id=" + id + ", "
                + "notifyTillTime=" + notifyTillTime
                + "}";
    }

}
