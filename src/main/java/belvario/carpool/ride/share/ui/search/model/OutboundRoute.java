/*
 * Outgoing-direction RouteEntry; its exact class keeps it unequal to a ReturnRoute with the same
 * ids.
 */
package belvario.carpool.ride.share.ui.search.model;

public class OutboundRoute extends RouteEntry {

    public OutboundRoute(String from, String to, long fromId, long toId, String displayName, int position) {
        super(from, to, fromId, toId, displayName, position);
    }
}
