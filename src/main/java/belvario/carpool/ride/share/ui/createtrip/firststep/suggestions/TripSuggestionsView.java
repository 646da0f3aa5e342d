package belvario.carpool.ride.share.ui.createtrip.firststep.suggestions;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.ProfileInfo;

import java.util.List;

/**
 * Lifecycle contract for the suggestions block. onResume is the only added method.
 */
public interface TripSuggestionsView extends Lifecycle {

    void onResume();

    /**
     * Receives the profile list each time the suggestion source delivers one.
     */
    interface SuggestionsCallback {

        void showSuggestions(List<ProfileInfo> suggestions);
    }
}
