/*
 * Search-request deep link carrying origin id, destination id and time. create stores them in a
 * SearchRequestDeepLinkValue, accept dispatches to the matching visitor overload, and
 * toDestination passes the three values in that order to the filters screen.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class SearchRequestDeepLink implements DeepLink {

    public static SearchRequestDeepLink create(final long fromId,
                                               final long toId,
                                               final long time) {
        return new SearchRequestDeepLinkValue(fromId, toId, time);
    }

    protected abstract long getTime();

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Screen toDestination() {
        return Screens.searchRequestWithFiltersScreen(getFromId(), getToId(), getTime());
    }

    protected abstract long getFromId();

    protected abstract long getToId();
}
