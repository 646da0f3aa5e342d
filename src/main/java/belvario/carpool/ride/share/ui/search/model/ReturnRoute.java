/*
 * Return-direction RouteEntry; equality checks the exact class, so it never equals an
 * OutboundRoute with matching ids.
 */
package belvario.carpool.ride.share.ui.search.model;

public class ReturnRoute extends RouteEntry {

    public ReturnRoute(String from, String to, long fromId, long toId, String displayName, int position) {
        super(from, to, fromId, toId, displayName, position);
    }
}
