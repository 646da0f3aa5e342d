/*
 * Turns any /create link on a deep-link host into a trip-creation link. The inherited check always
 * accepts, so missing or unparseable ids arrive as -1.
 */
package belvario.carpool.ride.share.link.parser;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.TripTarget;

import java.util.List;

class CreateLinkParser extends RideSearchParser {

    CreateLinkParser(List<String> hosts) {
        super(hosts, "create");
    }

    @Override
    public DeepLink resolve() {
        return getCreateTarget();
    }

    public TripTarget getCreateTarget() {
        return TripTarget.of(getFromPlace(), getToPlace(), getDate(), getTime());
    }

}
