/*
 * The base for the role-specific warning formatters. It holds the ResourceProvider, maps a warning
 * level to an alert icon used by both roles, and offers a helper that fills a one-argument
 * template with a plural phrase.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public abstract class WarningFormatter {

    private final ResourceProvider services;

    WarningFormatter(ResourceProvider services) {
        this.services = services;
    }

    public int getIconRes(TripBookWarning bookWarning) {
        switch (bookWarning) {
            case WARNING:
                return R.drawable.ic_ride_driver_alert_orange;
            case ALERT:
            case BLOCK:
                return R.drawable.ic_ride_driver_alert_red;
        }
        // 0 is not a valid resource id, so levels other than the three above get no icon.
        return 0;
    }

    String getQuantityText(int templateRes, int pluralRes, int value) {
        // value both selects the plural form and fills it, and the result becomes the template's
        // only argument.
        String passengerName = getServices().getQuantityString(pluralRes, value, value);
        return getServices().getString(templateRes, passengerName);
    }

    public ResourceProvider getServices() {
        return services;
    }
}
