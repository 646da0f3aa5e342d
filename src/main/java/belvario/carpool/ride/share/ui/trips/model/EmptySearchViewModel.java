/*
 * Value type for the empty-search list row: previous and next search dates, an optional
 * subscription, and whether subscribing is offered. builder() presets both dates to Long.MIN_VALUE
 * and canSubscribe to false. So EMPTY, and any builder that only sets a subscription, still pass
 * the required-property check in build. isSameItem uses full value equality.
 */
package belvario.carpool.ride.share.ui.trips.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EmptySearchViewModel extends ListItem {

    /**
     * Holds the builder defaults: both dates Long.MIN_VALUE, no subscription, and canSubscribe
     * false.
     */
    public static final EmptySearchViewModel EMPTY = builder().build();

    /**
     * Overwrites every preset. The subscription may be null, which is what SubscriptionMapper
     * returns when a batch has no options.
     */
    public static EmptySearchViewModel create(long prevSearchDate, long nextSearchDate, SubscriptionViewModel subscription, boolean canSubscribe) {
        return builder()
                .setPrevSearchDate(prevSearchDate)
                .setNextSearchDate(nextSearchDate)
                .setSubscription(subscription)
                .setCanSubscribe(canSubscribe)
                .build();
    }

    public static Builder builder() {
        return new AutoValue_EmptySearchViewModel.Builder()
                .setPrevSearchDate(Long.MIN_VALUE)
                .setNextSearchDate(Long.MIN_VALUE)
                .setCanSubscribe(false);
    }

    public abstract long getPrevSearchDate();
    public abstract long getNextSearchDate();

    public abstract SubscriptionViewModel getSubscription();
    public abstract boolean isCanSubscribe();

    public abstract Builder toBuilder();

    /**
     * Compares all four properties, so any change in a date, the subscription or the flag makes it
     * a different item.
     */
    @Override
    public boolean isSameItem(ListItem other) {
        return equals(other);
    }

    public static abstract class Builder {
        public abstract Builder setSubscription(SubscriptionViewModel subscription);
        public abstract EmptySearchViewModel build();
        public abstract Builder setPrevSearchDate(long prevSearchDate);
        public abstract Builder setNextSearchDate(long nextSearchDate);
        public abstract Builder setCanSubscribe(boolean canSubscribe);
    }
}
