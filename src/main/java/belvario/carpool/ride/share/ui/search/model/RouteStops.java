/*
 * Mutable list row that carries a list of profiles as its stops; it starts with an empty list and
 * compares by list contents.
 */
package belvario.carpool.ride.share.ui.search.model;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

import java.util.Collections;
import java.util.List;

public class RouteStops extends ListItem {
    /**
     * Starts empty rather than null; setStops can still store null, and both equals and hashCode
     * accept that.
     */
    private List<ProfileInfo> stops = Collections.emptyList();

    @Override
    public boolean isSameItem(ListItem listItem) {
        return equals(listItem);
    }

    public void setStops(List<ProfileInfo> stops) {
        this.stops = stops;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RouteStops that = (RouteStops) o;

        return stops != null ? stops.equals(that.stops) : that.stops == null;

    }

    /**
     * The hash follows the current list, so it changes whenever setStops replaces the list.
     */
    @Override
    public int hashCode() {
        return stops != null ? stops.hashCode() : 0;
    }

    public List<ProfileInfo> getStops() {
        return stops;
    }
}
