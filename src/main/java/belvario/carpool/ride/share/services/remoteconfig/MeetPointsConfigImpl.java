/*
 * Turns Firebase Remote Config values into meeting-point settings, reading each key on every call.
 * Comma-separated strings become trimmed lists through one shared splitter. A mode string is
 * matched against three fixed literals to pick the display mode, and numeric keys are narrowed
 * from long to int.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.MeetPointsDisplayMode;
import belvario.carpool.ride.share.util.StringUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

class MeetPointsConfigImpl implements MeetPointsConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    MeetPointsConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    /**
     * Splits a comma-separated value into trimmed entries; for example "cafe, park ,shop" gives
     * [cafe, park, shop]. A null or empty value yields an empty list, and each call returns a new
     * mutable list.
     */
    private List<String> splitConfigList(String key) {
        String stringConfig = firebaseConfig.getString(key);
        if (!StringUtils.isNullOrEmpty(stringConfig)) {
            // String.split drops trailing empty pieces, so "a,b," gives two entries, while "a,,b"
            // keeps an empty string in the middle.
            String[] exclList = stringConfig.split(",");
            List<String> filterList = new ArrayList<>();
            for (String excl : exclList) {
                filterList.add(excl.trim());
            }
            return filterList;
        }
        return new ArrayList<>();
    }

    @Override
    public MeetPointsDisplayMode getMeetPointsDisplayMode() {
        // Matching is exact and case-sensitive; any other value, including an empty one, falls
        // through to NONE.
        String meetingPlaceType = firebaseConfig.getString("meeting_place");
        if ("map_pins_fromstart".equals(meetingPlaceType)) {
            return MeetPointsDisplayMode.MAP_PINS_FROM_START;
        }
        if ("map_pins_aftersearch".equals(meetingPlaceType)) {
            return MeetPointsDisplayMode.MAP_PINS_AFTER_SEARCH;
        }
        if ("map_nopins".equals(meetingPlaceType)) {
            return MeetPointsDisplayMode.MAP_NO_PINS;
        }
        return MeetPointsDisplayMode.NONE;
    }

    @Override
    public int getMeetingMapZoom() {
        return (int) firebaseConfig.getLong("meeting_map_zoom");
    }

    @Override
    public List<String> getMeetingPoiTypes() {
        return splitConfigList("meeting_poi_types");
    }

    @Override
    public List<String> getMeetingPoiAddrExcl() {
        return splitConfigList("meeting_poi_addr_excl");
    }

    @Override
    public int getMeetingPoiOnmapMin() {
        return (int) firebaseConfig.getLong("meeting_poi_onmap_min");
    }

    @Override
    public boolean isMeetingPoiViaProxy() {
        return firebaseConfig.getBoolean("meeting_poi_via_proxy");
    }

    @Override
    public String getMeetingWebApiToken() {
        return firebaseConfig.getString("meeting_web_api_token");
    }

    @Override
    public String getMeetingYaApiToken() {
        return firebaseConfig.getString("meeting_ya_api_token");
    }
}
