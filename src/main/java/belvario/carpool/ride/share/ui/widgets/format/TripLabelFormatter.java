/*
 * Builds short text labels from search parameters: the sort key and sort order names joined by a
 * space, optionally followed by the result limit.
 */
package belvario.carpool.ride.share.ui.widgets.format;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.util.StringUtils;

public class TripLabelFormatter {
    public String describeRoute(RideSearchParams params) {
        if (params == null) {
            return "";
        }
        return (params.sortKey().name() + " " +
                params.sortOrder().name()).trim();
    }

    public String describeRouteWithCount(RideSearchParams params) {
        if (params == null) {
            return "";
        }
        String routeDescription = describeRoute(params);
        // The limit is appended only to a non-empty label and only when positive; limit 20 gives
        // "<key> <order>, 20", while limit 0 leaves the label unchanged.
        if (!StringUtils.isNullOrEmpty(routeDescription) && params.limit() > 0) {
            routeDescription += ", " + params.limit();
        }
        return routeDescription;
    }
}
