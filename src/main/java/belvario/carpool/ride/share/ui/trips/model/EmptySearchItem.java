/*
 * List item wrapping an EmptySearchViewModel, which may be null, as it is in EMPTY. Both
 * isSameItem and equals follow the wrapped model's equals.
 */
package belvario.carpool.ride.share.ui.trips.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class EmptySearchItem extends ListItem {

    public static final EmptySearchItem EMPTY = new EmptySearchItem(null);

    private final EmptySearchViewModel emptySearch;

    public EmptySearchItem(EmptySearchViewModel emptySearch) {
        this.emptySearch = emptySearch;
    }

    public EmptySearchViewModel getEmptySearch() {
        return emptySearch;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Exact class check, so an EmptySearchItemWrapper holding the same model is not equal to
        // this item.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EmptySearchItem that = (EmptySearchItem) o;

        if (emptySearch != null) {
            return emptySearch.equals(that.emptySearch);
        } else {
            return that.emptySearch == null;
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 for the null model held by EMPTY, consistent with equals treating two null
        // models as equal.
        return emptySearch != null ? emptySearch.hashCode() : 0;
    }
}
