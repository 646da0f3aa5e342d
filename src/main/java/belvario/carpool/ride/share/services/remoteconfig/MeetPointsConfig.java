/*
 * Declares remotely tuned meeting-point settings: display mode, map zoom, POI type and
 * address-exclusion lists, a minimum on-map count, proxy use and two API tokens.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.MeetPointsDisplayMode;

import java.util.List;

public interface MeetPointsConfig {

    MeetPointsDisplayMode getMeetPointsDisplayMode();

    int getMeetingMapZoom();

    List<String> getMeetingPoiTypes();

    List<String> getMeetingPoiAddrExcl();

    int getMeetingPoiOnmapMin();

    boolean isMeetingPoiViaProxy();

    String getMeetingWebApiToken();

    String getMeetingYaApiToken();
}
