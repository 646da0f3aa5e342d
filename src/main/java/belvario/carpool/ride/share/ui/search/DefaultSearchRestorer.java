/*
 * Rebuilds the search navigation stack from fragment arguments: a search-request screen is always
 * set as the base, and a tagged screen found in the arguments then either replaces that base or is
 * pushed above it.
 */
package belvario.carpool.ride.share.ui.search;

import android.os.Bundle;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

class DefaultSearchRestorer implements SearchRestorer {
    private final Router searchStore;

    DefaultSearchRestorer(Router searchStore) {
        this.searchStore = searchStore;
    }

    @Override
    public void restore(Bundle arguments) {
        searchStore.replaceScreen(Screens.searchRequestScreen());
        if (arguments != null && Screens.getTag(arguments) != null) {
            String tag = Screens.getTag(arguments);
            Screen screen = Screen.create(tag, arguments);
            // A "search_request" tag replaces the base, so the stack never holds two request
            // screens; any other tag is pushed, leaving the request screen underneath.
            if ("search_request".equals(tag)) {
                searchStore.replaceScreen(screen);
            } else {
                searchStore.navigateTo(screen);
            }
        }
    }
}
