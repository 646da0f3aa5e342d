/*
 * Declares remote settings for showing trip information: texts, a URL, map mode and route state,
 * visibility switches, a timeout and how viewer counts are shown. The nested enum ties each
 * viewers plate state to a color resource, so callers can tint the plate directly.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.RouteMapState;

public interface TripInfoConfigProvider {

    enum ViewersPlateState{
        BLACK(R.color.request_background),
        RED(R.color.contrast_red_transparent),
        /**
         * GONE carries -1 instead of a resource id, so callers must check for it before using
         * getColorRes as a color.
         */
        GONE(-1);

        private final int colorRes;
        ViewersPlateState(int colorRes) {
            this.colorRes = colorRes;
        }
        public int getColorRes(){
            return colorRes;
        }
    }

    String getTripTitle();

    String getTripSubtitle();

    String getTripDetails();

    String getTripNote();

    String getTripFooter();

    String getTripCta();

    boolean isTripEnabled();

    String getTripHint();

    String getTripInfoUrl();

    String getTripTag();

    String getTripSource();

    String getTripCaption();

    String getTripBadge();

    String getTripLabel();

    String getTripMapMode();

    RouteMapState getRouteMapState();

    boolean isViewersBadge();

    boolean isRouteVisible();

    boolean isOnlinePaymentDiscountShown();

    long getTripTimeout();

    ViewersPlateState getViewersPlateState();

    String getViewersCount();

    boolean isViewersVisible();
}
