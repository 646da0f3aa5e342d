package belvario.carpool.ride.share.ui.settings.subscribe.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

/**
 * One row of the route subscriptions list: the subscription id and the names of its two places.
 * Rows with the same id are the same item; their content is compared by all three values.
 */
public class SubscriptionItem extends ListItem {

    private final long id;
    private final String from;
    private final String to;

    public SubscriptionItem(long id, String from, String to) {
        this.id = id;
        this.from = from;
        this.to = to;
    }

    public long getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        return other instanceof SubscriptionItem && ((SubscriptionItem) other).id == id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SubscriptionItem that = (SubscriptionItem) o;
        if (id != that.id) {
            return false;
        }
        if (from != null ? !from.equals(that.from) : that.from != null) {
            return false;
        }
        return to != null ? to.equals(that.to) : that.to == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        return result;
    }
}
