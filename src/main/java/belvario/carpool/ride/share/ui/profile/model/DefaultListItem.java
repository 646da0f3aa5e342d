/*
 * Any two instances of exactly this class count as the same list item; null or any other class
 * falls back to the inherited equals.
 */
package belvario.carpool.ride.share.ui.profile.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class DefaultListItem extends ListItem {

    @Override
    public boolean isSameItem(ListItem item) {
        if (item == null || getClass() != item.getClass()) return super.equals(item);
        return true;
    }
}
