/*
 * Wraps a list of items as one adapter row model. Equality depends only on the wrapped list, so
 * two rows count as the same item whenever their lists are equal element by element.
 */
package belvario.carpool.ride.share.ui.plate;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

import java.util.Collections;
import java.util.List;

public class PlateItemList<T> extends ListItem {

    /**
     * The protected no-argument form holds an empty list; PlateItemListImpl.EMPTY is built this
     * way.
     */
    protected PlateItemList() {
        super();
        this.items = Collections.emptyList();
    }

    private final List<T> items;

    public PlateItemList(List<T> items) {
        super();
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        return equals(other);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PlateItemList that = (PlateItemList) o;

        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }
}
