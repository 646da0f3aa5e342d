/*
 * Base for search-style parsers. matchesExtra parses the from, to, date and time query parameters
 * into fields that subclasses read when resolving. It accepts every link, so any stricter check is
 * up to the subclass.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;

import java.util.List;

abstract class RideSearchParser<T extends DeepLink> extends BaseLinkParser<T> {
    private long fromPlace;
    private long toPlace;
    private long dateMillis;
    private long time;

    RideSearchParser(List<String> hosts, String path) {
        super(hosts, path);
    }

    long getFromPlace() {
        return fromPlace;
    }

    long getToPlace() {
        return toPlace;
    }

    long getDate() {
        return dateMillis;
    }

    long getTime() {
        return time;
    }

    @Override
    boolean matchesExtra(Uri uri) {
        // Missing or non-numeric ids become -1; for example, ?from=5 stores 5 for from and -1 for
        // to.
        this.fromPlace = parseLongParam(uri, "from");
        this.toPlace = parseLongParam(uri, "to");
        this.dateMillis = parseDateParam(uri, "date");
        this.time = parseTimeParam(uri, "time");
        // Always true, so a link is accepted even when none of the four parameters is present.
        return true;
    }
}
