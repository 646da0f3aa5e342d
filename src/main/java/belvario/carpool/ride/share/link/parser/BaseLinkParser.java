/*
 * Shared matching for host-based parsers. matches first checks that the authority is a listed host
 * and that the path starts with "/" plus the prefix, then calls the subclass's matchesExtra. The
 * parse helpers return -1 or pass Long.MIN_VALUE to the date parser when a value is missing.
 * Subclasses that store parsed values in matchesExtra need matches to run before resolve.
 */
package belvario.carpool.ride.share.link.parser;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.util.IsoDateParser;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

abstract class BaseLinkParser<T extends DeepLink> implements LinkParser<T> {
    private final List<String> hosts;
    private final String pathPrefix;
    private IsoDateParser parser = new IsoDateParser();

    BaseLinkParser(List<String> hosts, String pathPrefix) {
        this.hosts = hosts;
        // This is a plain string prefix, not a segment match: "poezdka" accepts "/poezdka/5" and
        // also "/poezdkaX".
        this.pathPrefix = "/" + pathPrefix;
    }

    long parseLastSegment(Uri uri) {
        long result;
        try {
            String lastSegment = uri.getLastPathSegment();
            // Long.valueOf throws NumberFormatException for a null or non-numeric segment, so both
            // give -1. "-5" still parses to -5, which is why callers test for >= 0.
            result = Long.valueOf(lastSegment);
        } catch (NumberFormatException e) {
            result = -1;
        }
        return result;
    }

    long parseLongParam(Uri uri, String param) {
        long result;
        try {
            // A missing parameter is null and, like "abc", ends up as -1.
            result = Long.valueOf(uri.getQueryParameter(param));
        } catch (NumberFormatException e) {
            result = -1;
        }
        return result;
    }

    String getStringParam(Uri uri, String param) {
        return uri.getQueryParameter(param);
    }

    long parseDateParam(Uri uri, String param) {
        return parser.parseDate("yyyy-MM-dd", uri.getQueryParameter(param), Long.MIN_VALUE);
    }

    long parseTimeParam(Uri uri, String param) {
        return parser.parseDate("HH:mm", uri.getQueryParameter(param), Long.MIN_VALUE);
    }

    @Override
    public boolean matches(Uri uri) {
        // The && chain short-circuits, so matchesExtra and any state it stores run only for a
        // listed host and a path under the prefix.
        return hosts
                .contains(uri.getAuthority()) && !StringUtils.isNullOrEmpty(uri.getPath())
                        && uri.getPath().startsWith(pathPrefix) && matchesExtra(uri);
    }

    abstract boolean matchesExtra(Uri uri);
}
