/*
 * List item wrapping a possibly null EmptySearchViewModel. It equals another wrapper exactly when
 * the wrapped models are equal, and isSameItem uses the same test.
 */
package belvario.carpool.ride.share.ui.trips.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class EmptySearchItemWrapper extends ListItem {

    public static final EmptySearchItemWrapper EMPTY = new EmptySearchItemWrapper(null);

    private final EmptySearchViewModel emptySearch;

    public EmptySearchItemWrapper(EmptySearchViewModel emptySearch) {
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

        // Exact class check, so an EmptySearchItem holding the same model never matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EmptySearchItemWrapper that = (EmptySearchItemWrapper) o;

        if (emptySearch != null) {
            return emptySearch.equals(that.emptySearch);
        } else {
            return that.emptySearch == null;
        }
    }

    @Override
    public int hashCode() {
        return emptySearch != null ? emptySearch.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Shows the wrapped model's text, or the string "null" for EMPTY.
        return String.valueOf(emptySearch);
    }
}
