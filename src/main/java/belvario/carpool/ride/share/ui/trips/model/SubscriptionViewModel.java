/*
 * Value pairing a subscription id with a notify-till time; SubscriptionMapper sets that time to 0
 * for non-flexible options.
 */
package belvario.carpool.ride.share.ui.trips.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SubscriptionViewModel {

    public static SubscriptionViewModel create(long id, long notifyTillTime) {
        return new AutoValue_SubscriptionViewModel(id, notifyTillTime);
    }

    public abstract long getId();
    public abstract long getNotifyTillTime();
}
