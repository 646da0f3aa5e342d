/*
 * List row that wraps a string id; equals, hashCode and isSameItem all follow that id.
 */
package belvario.carpool.ride.share.ui.search.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public class RouteId extends ListItem {
    private final String id;

    public RouteId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean isSameItem(ListItem listItem) {
        return equals(listItem);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RouteId routeId = (RouteId) o;

        // Null-safe comparison: a null id matches only another null id, and never an empty string.
        if (id != null) return id.equals(routeId.id);
        return routeId.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
