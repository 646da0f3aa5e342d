/*
 * Builds search-screen events on top of RideParticipantEventFactory, with the screen name from the
 * search_screen resource. Besides plain actions for date, search, swap and prefill, it reports
 * which address button was pressed and the outcome of Google sign-in. It also reports the size of
 * the search history and the position picked from the history or popular lists, sending counts
 * above 20 as many.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class SearchRequestFactory extends RideParticipantEventFactory {

    public SearchRequestFactory(ResourceProvider resourceProvider) {
        super(resourceProvider.getString(R.string.search_screen));
    }

    public AnalyticsEvent addressEvent(Destination destination) {
        return newBuilder("AddressButton_Action").put("type", destination.getDest()).build();
    }

    public AnalyticsEvent dateAction() {
        return newEvent("Date_Action");
    }

    public AnalyticsEvent searchAction() {
        return newEvent("Search_Action");
    }

    public AnalyticsEvent swapAction() {
        return newEvent("Swap_Action");
    }

    public AnalyticsEvent prefillEvent() {
        return newEvent("PrefillFrom_Event");
    }

    public AnalyticsEvent googleAuthEvent(boolean success) {
        return newBuilder("GoogleAuth_Event").put("result", success ? "success" : "failed").build();
    }

    /**
     * Amounts up to 20 are sent as their number, so 7 gives amount=7, while 21 or more gives many;
     * negative values pass through unchanged.
     */
    public AnalyticsEvent historyEvent(int amount) {
        return newBuilder("SearchHist_Action")
                .put("amount", amount > 20 ? "many" : String.valueOf(amount))
                .build();
    }

    /**
     * The input index starts at 0 and is shifted by one, so the sent number is a position starting
     * at 1: index 0 gives number=1, index 19 gives 20, and index 20 gives many.
     */
    public AnalyticsEvent historySelectEvent(int number) {
        number++;
        return newBuilder("SearchHistSel_Action")
                .put("number", number > 20 ? "many" : String.valueOf(number))
                .build();
    }

    /**
     * Uses the same one-based shift and cap above 20 as historySelectEvent.
     */
    public AnalyticsEvent popularSelectEvent(int number) {
        number++;
        return newBuilder("PopularSel_Action")
                .put("number", number > 20 ? "many" : String.valueOf(number))
                .build();
    }

    /**
     * Each constant carries the string sent as the type parameter of addressEvent.
     */
    public enum Destination {
        FROM("form"), TO("to");

        final String dest;
        Destination(String dest) {
            this.dest = dest;
        }

        public String getDest() {
            return dest;
        }
    }
}
