/*
 * Route of a trip: fixed start and end addresses, a list of stops owned by the route, and three
 * boolean flags set after construction.
 */
package belvario.carpool.ride.share.ui.mytrips.model;

import java.util.ArrayList;
import java.util.List;

public class TripRoute {
    private final String startAddress;
    private final String endAddress;
    private final List<String> stops;
    private boolean viaHighway;
    private boolean viaTollRoad;
    private boolean viaFerry;

    public TripRoute(String from, String to) {
        this.startAddress = from;
        this.endAddress = to;
        this.stops = new ArrayList<>();
    }

    public String getFromPoint() {
        return startAddress;
    }

    public String getToPoint() {
        return endAddress;
    }

    /**
     * Returns the flag that setFirstStop writes; isToPointShown likewise returns the one
     * setLastStop writes.
     */
    public boolean isFromPointShown() {
        return viaHighway;
    }

    public boolean isToPointShown() {
        return viaTollRoad;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this route.
     */
    public List<String> getWaypoints() {
        return stops;
    }

    public void setIntermediateStops(List<String> stops) {
        // Appends to the existing stops instead of replacing them: calling it with [A] and then
        // [B] leaves [A, B]. A null list makes addAll throw NullPointerException.
        this.stops.addAll(stops);
    }

    public void setFirstStop(boolean viaHighway) {
        this.viaHighway = viaHighway;
    }

    public void setLastStop(boolean viaTollRoad) {
        this.viaTollRoad = viaTollRoad;
    }

    public void setHasIntermediateStops(boolean viaFerry) {
        this.viaFerry = viaFerry;
    }
}
