/*
 * Base for list rows: by default rows match only by identity, and their contents match by equals.
 */
package belvario.carpool.ride.share.ui.widgets.adapter;

public abstract class ListItem {
    public boolean isSameItem(ListItem other) {
        return (other == this);
    }

    public boolean isSameContent(ListItem other) {
        return equals(other);
    }
}
