/*
 * Immutable route row that holds endpoint names, endpoint ids, a display name and a position, and
 * is shared by the outbound and return subclasses. Identity rests only on the two endpoint ids
 * plus the concrete class. Names, display name and position play no part in equals, hashCode or
 * isSameItem.
 */
package belvario.carpool.ride.share.ui.search.model;

import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public abstract class RouteEntry extends ListItem {
    private final String from;
    private final String to;
    private final String displayName;
    private final int position;
    private final long fromId;
    private final long toId;

    /**
     * Package-private, so only classes in this package, such as the two subclasses, can build
     * entries.
     */
    RouteEntry(String from, String to,
                      long fromId, long toId, String displayName, int position) {
        this.from = from;
        this.to = to;
        this.fromId = fromId;
        this.toId = toId;
        this.displayName = displayName;
        this.position = position;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getFromId() {
        return fromId;
    }

    public long getToId() {
        return toId;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean isSameItem(ListItem listItem) {
        return equals(listItem);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RouteEntry that = (RouteEntry) o;

        // Two entries with ids 3→7 are equal even if their display names or positions differ, but
        // a 7→3 entry is not, because direction matters.
        if (fromId != that.fromId) return false;
        return toId == that.toId;

    }

    @Override
    public int hashCode() {
        int result = (int) (fromId ^ (fromId >>> 32));
        result = 31 * result + (int) (toId ^ (toId >>> 32));
        return result;
    }
}
