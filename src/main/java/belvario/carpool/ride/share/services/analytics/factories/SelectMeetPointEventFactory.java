/*
 * Builds events for the meeting-point selection screen, named from the meeting_poi_scr resource.
 * The screen keeps a MeetPointStats, bumps its counters as the user taps the pin, taps search or
 * moves the map, and records how the final point was chosen. nextEvent then reports those counts
 * and that source in one Next_Action event. The save and point-click events take their source or
 * type per call.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.Locale;

public class SelectMeetPointEventFactory extends AnalyticsFactory {

    /**
     * Counters start at zero and the source starts at NONE, so a next event with no interaction
     * reports 0, 0, 0 and none.
     */
    public static class MeetPointStats {
        private int pinClicks;
        private int searchClicks;
        private int moveMapCount;

        /**
         * Passing null to setPoiSource would make nextEvent throw inside sourceName.
         */
        private PoiSource poiSource = PoiSource.NONE;

        public void incPinClicks() {
            pinClicks++;
        }

        public void incSearchClicks() {
            searchClicks++;
        }

        public void incMoveMapCount() {
            moveMapCount++;
        }

        public int getPinClicks() {
            return pinClicks;
        }

        public int getSearchClicks() {
            return searchClicks;
        }

        public int getMoveMapCount() {
            return moveMapCount;
        }

        public PoiSource getPoiSource() {
            return poiSource;
        }

        public void setPoiSource(PoiSource poiSource) {
            this.poiSource = poiSource;
        }
    }

    public enum PoiSource {
        SEARCH_FIELD, LONG_TAP, MARKER, NATIVE_MARKER, NONE
    }

    public SelectMeetPointEventFactory(ResourceProvider resourceProvider) {
        super(resourceProvider.getString(R.string.meeting_poi_scr));
    }

    /**
     * Lower-cases the constant name with the root locale, so NATIVE_MARKER gives native_marker; a
     * null source throws.
     */
    private String sourceName(PoiSource source) {
        return source.toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Counts are sent as decimal strings: two pin taps, no searches and five map moves ending in
     * LONG_TAP give pin_click_num=2, search_click_num=0, move_map_num=5 and selected_poi=long_tap.
     * The stats are only read here, never reset.
     */
    public AnalyticsEvent nextEvent(MeetPointStats stats) {
        final EventBuilder eventBuilder = newBuilder("Next_Action")
                .put("pin_click_num", String.valueOf(stats.getPinClicks()))
                .put("search_click_num", String.valueOf(stats.getSearchClicks()))
                .put("move_map_num", String.valueOf(stats.getMoveMapCount()))
                .put("selected_poi", sourceName(stats.getPoiSource()));
        return eventBuilder.build();
    }

    public AnalyticsEvent searchNearAction() {
        return newEvent("SearchNear_Action");
    }

    public AnalyticsEvent addressClickAction() {
        return newEvent("AddressClck_Action");
    }

    public AnalyticsEvent saveEvent(PoiSource source) {
        return newBuilder("SaveOk_Action").put("selected_poi", sourceName(source)).build();
    }

    public AnalyticsEvent poiClickEvent(String type) {
        return newBuilder("PoiClck_Action").put("type", type).build();
    }

}
